#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin
# copied, puts their classes on the class paths, runs Debian's aapt to make R and the resource
# package, and writes the file through which Robolectric finds the app's resources.
set -euo pipefail
base=$(cd "$1" && pwd)
t="$base/target"
ex="$t/aar-ex"
r="$t/generated-sources/r"
rm -rf "$ex" "$r"
mkdir -p "$r" "$t/classes" "$t/test-classes"

res_dirs=()
packages=()
for kind in aars test-aars; do
  [ -d "$t/$kind" ] || continue
  [ "$kind" = aars ] && out="$t/classes" || out="$t/test-classes"
  while IFS= read -r aar; do
    rel=${aar#"$t/$kind/"}
    d="$ex/$kind/$(dirname "$rel")"
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$out" && jar xf "$j")
    done
    rm -rf "$out/META-INF"
    if [ "$kind" = aars ]; then
      [ -d "$d/res" ] && res_dirs+=(-S "$d/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done < <(find "$t/$kind" -name '*.aar' | sort)
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_dirs[@]}" \
  -A "$base/src/main/assets" \
  -J "$r" --extra-packages "$extra" \
  -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=galmevia.xc.com.taiza
PROPS
