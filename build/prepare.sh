#!/bin/sh
# Unpacks the AAR dependencies copied by Maven into target/aars: their classes go into
# target/classes, and Debian's aapt makes R for the app and for every library with resources.
set -e
cd "$(dirname "$0")/.."
out=target/aar-unpacked
rm -rf "$out" target/gen && mkdir -p "$out" target/gen target/classes
res="" pkgs=""
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "$out/$name" && unzip -qo "$aar" -d "$out/$name"
  [ -f "$out/$name/classes.jar" ] && unzip -qo "$out/$name/classes.jar" -d target/classes
  for jar in "$out/$name"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d target/classes; done
  if [ -d "$out/$name/res" ] && [ -n "$(ls -A "$out/$name/res")" ]; then
    res="$res -S $out/$name/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/$name/AndroidManifest.xml" | head -n 1)
    pkgs="${pkgs:+$pkgs:}$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/gen -F target/app.ap_
