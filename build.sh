set -e
npm install
mvn -q dependency:copy-dependencies
t=target
d=$t/dependency
c=node_modules/@capacitor/android/capacitor/src/main
r= p=
for a in $d/*.aar; do
  n=${a%.aar}
  unzip -qo $a -d $n
  unzip -qo $n/classes.jar -d $t/classes
  p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
  [ -d $n/res ] && aapt2 compile --dir $n/res -o $n.zip && r="$r -R $n.zip"
done
aapt2 compile --dir $c/res -o $t/c.zip
aapt2 compile --dir src/main/res -o $t/a.zip
awk -F'[ =;]+' '/class/{t=$6}/int/{if(t=="style")gsub("_",".",$5);print "com.synodex.gameapp:"t"/"$5"="$6}' src/main/java/com/synodex/gameapp/R.java >$t/ids
aapt2 link $r -R $t/c.zip -R $t/a.zip --auto-add-overlay -I $d/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $c/assets -o $t/app.ap_ --java $t/gen --custom-package com.getcapacitor.android --extra-packages ${p#:} --stable-ids $t/ids
javac -d $t/classes -cp "$t/classes:$d/*" $(find $t/gen $c/java -name '*.java')
mvn test
