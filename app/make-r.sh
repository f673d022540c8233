#!/bin/bash
# Makes com.caltato.qudao.R and each library's R with aapt, packs the resources for Robolectric and
# writes the test config that points Robolectric at them. Run by exec-maven-plugin from app/.
set -e
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
mkdir -p "$app/target/generated-sources/r" "$app/target/generated-test-resources/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" -A "$root/src/main/assets" \
    $(cat "$root/aars/target/aapt-args.txt") \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$app/target/resources.ap_" -J "$app/target/generated-sources/r"
cat > "$app/target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$app/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.caltato.qudao
PROPS
