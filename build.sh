# Builds, links the resources with the ids of R.java, and runs the test.
set -e
r=$HOME/.m2/repository
mvn -q test-compile
cd target/test-classes
jar xf $(ls $r/androidx/test/monitor/*/*.aar | tail -1) classes.jar
jar xf classes.jar
rm classes.jar
cd ../..
awk '/class /{t=$5} / = 0x/{print "com.ralnerex.science31394:" t "/" $4 " = " substr($6,1,10)}' src/main/java/com/ralnerex/science31394/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip -I $r/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.ap_
mvn -q surefire:test
