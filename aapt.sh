#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that Maven copied, puts their classes on the class path,
# links their res/ with the app's through Debian's aapt into R.java and a resource .ap_ (assets included),
# and writes the test config that Robolectric reads.
set -e
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P=""
for f in $T/aars/*.aar; do
	d=$T/aar/$(basename $f .aar)
	unzip -qo $f -d $d
	[ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
	[ -d $d/res ] && S="$S -S $d/res"
	[ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
# Values that aapt 10 rejects, rewritten in the unpacked copy only.
find $T/aar -path '*/res/values*/*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
	-e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
find $T/aar/material-*/res -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
	-S src/main/res $S --extra-packages ${P#:} -A src/main/assets -J $T/generated-sources/r -F $T/app.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.syvetro.sscmathsolution
END
