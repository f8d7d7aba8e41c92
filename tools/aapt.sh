#!/bin/bash
# Unpacks each AAR that Maven copied to target/aar-files (classes onto the class path), then makes R
# for the app and for each library package, and the resource APK that Robolectric reads
# (com/android/tools/test_config.properties on the test class path). Run by the build, from the root.
#   $1: the framework-res.apk to link against (Debian's android-framework-res).
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
target=target
gen=$target/generated-sources/r
rm -rf "$gen.new" "$target/aapt-res" "$target/aapt-dropped.txt"
mkdir -p "$gen.new" "$target/aapt-res" "$target/test-classes/com/android/tools"

classes=$target/classes
mkdir -p "$classes" "$target/aars"
for file in "$target"/aar-files/*.aar; do
    dir=$target/aars/$(basename "$file" .aar)
    if [[ ! -d $dir || $file -nt $dir ]]; then
        rm -rf "$dir"
        unzip -q -o "$file" -d "$dir"
        unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
        for jar in "$dir"/libs/*.jar; do
            [[ -f $jar ]] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
        done
    fi
done

res_args=(-S src/main/res)
packages=()
for aar in "$target"/aars/*/; do
    name=$(basename "$aar")
    manifest=$aar/AndroidManifest.xml
    [[ -f $manifest ]] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
    [[ -n $pkg ]] && packages+=("$pkg")
    if [[ -d $aar/res ]] && [[ -n $(ls -A "$aar/res") ]]; then
        cp -r "$aar/res" "$target/aapt-res/$name"
        python3 tools/fixres.py "$target/aapt-res/$name"
        res_args+=(-S "$target/aapt-res/$name")
    fi
done
# androidx.loader's R is left to the first commit's own androidx/loader/R$drawable.java (its ids are
# pinned in public_*.xml); the library's code doesn't read its R.
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx -e com.zallatix.backtrackit -e androidx.loader | paste -sd: -)

assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -J "$gen.new" --extra-packages "$extra" \
    -F "$target/resources.ap_"
python3 tools/fixres.py --r "$gen.new"
rm -rf "$gen"
mv "$gen.new" "$gen"

root=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$target/resources.ap_
android_custom_package=com.zallatix.backtrackit
PROPS
