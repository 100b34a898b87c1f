# Builds the app as Android's tools would, then runs mvn test "$@".
set -e
npm ci
mvn -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main
J=$(ls target/dependency/android-all*)
mkdir -p target/aar
for a in target/dependency/*.aar; do
  d=${a/dependency/aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  P=$P:$(grep -Po 'package="\K[^"]+' $d/AndroidManifest.xml)
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
done
aapt2 compile --dir $C/res -o target/cap.zip
awk '/class/{t=$5} /=/{n=$4; if(t=="style")gsub("_",".",n); print "fit.myox.app:"t"/"n" = "$6}' src/main/java/fit/myox/app/R.java | tr -d ';' >target/ids
aapt2 link -o target/app.apk -I $J --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets --java target/gen \
  --custom-package com.getcapacitor.android --extra-packages ${P#:} --stable-ids target/ids --auto-add-overlay $R -R target/cap.zip
javac -d target/classes -cp "$J:target/classes:target/dependency/*" $(find $C/java target/gen -name '*.java')
mvn test "$@"
