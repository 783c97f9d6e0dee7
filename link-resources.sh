#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of the AARs that Maven copied on the class path,
# links the app's resources with Capacitor's and theirs through Debian's aapt into target/resources.apk
# with the libraries' R classes, and points Robolectric at that apk.
set -e
T=target CAP=node_modules/@capacitor/android/capacitor/src/main
rm -rf $T/gen $T/aar-x; mkdir -p $T/gen $T/aar-x $T/test-classes/com/android/tools
S=(-S src/main/res -S $CAP/res) P=com.getcapacitor.android
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $a .aar); unzip -qo $a -d $d
  case $d in */androidx.test.*) c=$T/test-classes ;; *) c=$T/classes ;; esac
  unzip -qo $d/classes.jar -d $c
  [ -d $d/res ] || continue
  # aapt v1 knows ids only as <item type="id"/>
  find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  S+=(-S $d/res) P+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -A $CAP/assets \
  -J $T/gen -F $T/resources.apk --extra-packages $P
rm -r $T/gen/com/lanvitia # the app's R is committed in src/main/java
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.apk" \
  "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
