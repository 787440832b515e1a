#!/usr/bin/env bash
# Before compiling: puts each AAR's classes on the class path (unpacked into target/classes),
# then packages the app's resources with Debian's aapt, which also writes R for the app and for
# every library package whose resources it merged. Robolectric reads the packaged resources
# through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
framework=$2
root=$(pwd)
classes=$target/classes
aars=$target/aar
rm -rf "$aars"
mkdir -p "$classes" "$aars" "$target/src"

res_args=()
packages=()
while IFS= read -r file; do
  case "$file" in *.aar) ;; *) continue ;; esac
  name=$(basename "$file" .aar)
  dir=$aars/$name
  mkdir -p "$dir"
  unzip -qo "$file" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$classes"
  fi
  for jar in "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then
    packages+=("$pkg")
    if [ -d "$dir/res" ]; then
      # Debian's aapt predates two forms of these files: <id> tags and API 31's android:lStar.
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's/<id name=/<item type="id" name=/g' -e '/name="android:lStar"/d' {} +
      res_args+=(-S "$dir/res")
    fi
  fi
done < "$target/dependency-files.txt"

mkdir -p "$target/empty-res" "$target/assets"
app_res=$root/src/main/res
[ -d "$app_res" ] || app_res=$target/empty-res
extra=$(IFS=:; echo "${packages[*]}")
apk=$target/resources.ap_
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$app_res" "${res_args[@]}" \
  -I "$framework" -A "$target/assets" -F "$apk" -J "$target/src" \
  --extra-packages "$extra" >/dev/null

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_resource_apk=$apk
android_custom_package=com.dalvetix.tv
PROPS
