#!/usr/bin/env bash
# Builds the Android side that Maven can't: puts each unpacked AAR's classes.jar on the class path
# (target/classes), compiles the app's and the libraries' resources with Debian's aapt into R classes
# and a resource package, and writes the config through which Robolectric finds them.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/libres" "$t/test-classes/com/android/tools"
res_args=() pkgs=()
for f in "$t"/aar/*.aar; do
  name=$(basename "$f" .aar) d="$t/aar/$name"
  if [ "$f" -nt "$d" ]; then
    rm -rf "$d" && unzip -qo "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$t/classes" 2>/dev/null
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 rewrites: see ../shared/android-build.md
      rm -rf "$t/libres/$name" && cp -r "$d/res" "$t/libres/$name"
      find "$t/libres/$name" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' {} +
      find "$t/libres/$name" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
      res_args+=(-S "$t/libres/$name")
      [ -n "$pkg" ] && pkgs+=("$pkg")
    fi
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.welsatec.marketplace
CFG
