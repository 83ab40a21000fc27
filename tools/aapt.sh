#!/usr/bin/env bash
# Extracts the AAR dependencies, then makes R.java and the resource APK with Debian's aapt,
# and tells Robolectric where they are. Called by the pom in the initialize phase.
set -euo pipefail
target=$1
project=$(pwd)
for aar in "$target"/aars/*/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] && continue
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  if compgen -G "$dir/res/values*/*.xml" > /dev/null; then
    sed -E -i -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' "$dir"/res/values*/*.xml
  fi
done
res=(-S src/main/res)
packages=()
for dir in "$target"/aars/main/*/; do
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
mkdir -p "$target/generated-sources/r" "$target/aapt" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/aapt/resources.ap_"
cp src/main/AndroidManifest.xml "$target/aapt/AndroidManifest.xml"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$project/target/aapt/resources.ap_
android_merged_manifest=$project/target/aapt/AndroidManifest.xml
android_merged_assets=$project/src/main/assets
android_custom_package=com.pelbevia.luoboclass
PROPS
