#!/usr/bin/env bash
# Build step (Maven's generate-sources): Maven puts no AAR on a class path, so this unpacks the AARs
# that maven-dependency-plugin copied to target/aars. Their classes go into target/classes (as an APK
# merges them; androidx.test's into target/test-aar-classes, which surefire adds), and aapt links their resources with the
# app's into the R classes (target/generated-sources/r) and the resource apk Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-aar-classes" "$t/generated-sources/r"
res=()
pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  unzip -qo "$aar" -d "$dir"
  case "$name" in androidx.test.*) classes="$t/test-aar-classes" ;; *) classes="$t/classes" ;; esac
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$classes"
  fi
  [ "$classes" = "$t/classes" ] || continue
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/app.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
