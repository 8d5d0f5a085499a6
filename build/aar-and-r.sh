#!/usr/bin/env bash
# Unpacks the AAR libraries into target/aar/<name>/, puts their classes on the class path
# (target/classes) and makes R with Debian's aapt for the app and every library's package.
set -euo pipefail
framework_res=$1
aar=target/aar
mkdir -p target/classes target/generated-sources/r
res_args=() packages=()
for f in "$aar"/*.aar; do
  name=$(basename "$f" .aar)
  dir="$aar/$name"
  if [ ! -d "$dir" ]; then mkdir -p "$dir" && (cd "$dir" && jar xf "../$name.aar"); fi
  if [ -f "$dir/classes.jar" ]; then (cd target/classes && jar xf "../../$dir/classes.jar"); fi
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && (cd target/classes && jar xf "../../$j"); done
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
rm -rf target/classes/META-INF/MANIFEST.MF
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -I "$framework_res" -J target/generated-sources/r -F target/resources.ap_
