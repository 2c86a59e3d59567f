#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that Maven copied into target/aar, puts their
# classes on the class path (androidx.test ones on the test class path) and runs aapt once, for
# R.java of the app and of every library with resources, and the resources apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-x generated-sources/aapt
mkdir -p aar-x classes test-classes generated-sources/aapt
res=() pkgs=()
# design and appcompat-v7 first: aapt takes the first match of a resource, left to right.
for aar in aar/com.android.support.design-* aar/com.android.support.appcompat-v7-* aar/*.aar; do
  d=aar-x/$(basename "$aar" .aar)
  [ -d "$d" ] && continue
  unzip -qo "$aar" -d "$d"
  case $aar in aar/androidx.test*) out=test-classes ;; *) out=classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  if [ -s "$d/R.txt" ]; then
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
    [[ " ${pkgs[*]} " == *" $pkg "* ]] || pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages "$extra" -J generated-sources/aapt -F resources.ap_
