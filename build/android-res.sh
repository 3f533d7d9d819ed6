#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here, run in generate-sources:
#  1. each AAR's classes.jar and libs/*.jar unpacked into target/classes (Maven puts no AAR on a class path);
#  2. each AAR's res/ copied and rewritten for aapt v1 (build/aar-res-fix.py);
#  3. Debian's aapt makes R and the resource apk from src/main/res + the AARs' res; each AAR package gets an R
#     whose classes extend the app's;
#  4. Robolectric's test_config.properties points at that apk and the manifest.
set -euo pipefail
target=$1; android_jar=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars; work=$target/aar-unpacked; classes=$target/classes; gen=$target/generated-sources/r
mkdir -p "$work" "$classes" "$gen"
stamp=$classes/.aar-classes-stamp
if [ "$(ls "$aars" 2>/dev/null)" != "$(cat "$stamp" 2>/dev/null)" ]; then
  rm -rf "$work"/*; : > "$work/packages"
  for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar); dir=$work/$name
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'module-info.class'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'module-info.class'; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      python3 "$base/build/aar-res-fix.py" "$dir/res"
    fi
    if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$work/packages"
    fi
  done
  ls "$aars" > "$stamp"
fi
res_args=(-S "$base/src/main/res")
for dir in "$work"/*/; do [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res"); done
rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$android_jar" "${res_args[@]}" "${assets[@]}" \
  -J "$gen" -F "$target/resources.ap_"
# Each AAR package's R: its inner classes extend the app's R ones, whose fields (one id space) they inherit.
app_r=$gen/com/solvofen/lumiapp/R.java
sed -i -E 's/public static final class/public static class/' "$app_r"
inner=$(sed -n -E 's/^\s*public static class (\w+) \{/\1/p' "$app_r")
for pkg in $(sort -u "$work/packages" | grep -v '^$'); do
  dir=$gen/${pkg//.//}; mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for c in $inner; do echo "  public static class $c extends com.solvofen.lumiapp.R.$c {}"; done
    echo "}"; } > "$dir/R.java"
done
# androidx.core reads ColorStateListItem_android_lStar, which the API 29 framework lacks: the compat lStar stands in.
grep -rl 'ColorStateListItem_lStar' "$gen" | xargs -r sed -i -E \
  's/^(\s*)public static final int ColorStateListItem_lStar *= *([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.solvofen.lumiapp
PROPS
