#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied every AAR
# (compile and test scope) to target/aar/<groupId>.<artifactId>-<version>.aar.
#   1. unzips each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes,
#      which Maven puts on the Kotlin, javac and Surefire class paths; warns about entries that two
#      AARs both carry;
#   2. aapt2 (Debian's, from package aapt): compiles each AAR's res/ and src/main/res, links them
#      against the API-29 framework-res.apk: R.java for the app and for every library package into
#      target/generated-sources/aapt, resources into target/resources.ap_;
#   3. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
base=$1
build=$2
aar=$build/aar
classes=$build/classes
flat=$build/aapt2
gen=$build/generated-sources/aapt
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)

command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }

# 1. unzip AARs (again only when the .aar is newer), classes into target/classes
mkdir -p "$classes" "$flat"
stamp=$build/aar-classes.stamp
fresh=0
for f in "$aar"/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    # SmartRefreshLayout is built on the support library: jetify it, as the Android build would
    case $f in *io.github.scwang90.*) python3 "$base/scripts/jetify.py" "$f" "$f.jet" && mv "$f.jet" "$f";; esac
    rm -rf "$d"; unzip -qo "$f" -d "$d"; fresh=1
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o "$flat/$(basename "$d").zip"
    fi
  fi
done
jars=()
for d in "$aar"/*/; do
  for j in "${d}classes.jar" "${d}"libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
done
if [ ! -f "$stamp" ] || [ "$fresh" = 1 ]; then
  for j in "${jars[@]}"; do unzip -qo "$j" -d "$classes"; done
  dups=$(for j in "${jars[@]}"; do unzip -Z1 "$j"; done | grep -v '/$' | grep -vx 'META-INF/MANIFEST.MF' | sort | uniq -d || true)
  if [ -n "$dups" ]; then
    echo "WARNING: entries in more than one AAR (the last unzipped wins):" >&2
    echo "$dups" | head -20 >&2
  fi
  touch "$stamp"
fi

# 2. resources. Every input is an overlay (-R), later ones win: libraries first, the app last.
#    (The app as a plain input with the libraries as -R would let the libraries override it.)
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip.tmp" && mv "$flat/app.zip.tmp" "$build/aapt2-app.zip"
overlays=()
pkgs=()
for d in "$aar"/*/; do
  n=$(basename "$d")
  [ -f "$flat/$n.zip" ] && overlays+=(-R "$flat/$n.zip")
  # an AAR's classes.jar has no R class: its code reads R.<type>.<name> of its own package, so every
  # library package with resources (a non-empty R.txt) gets an R.java with the app's final ids
  if [ -s "${d}R.txt" ] && [ -f "${d}AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# the app's own code reads R from these packages too (the per-module R classes of its first build)
pkgs+=(app.res com.calsavia.blj.user com.calsavia.blj.commom com.calsavia.blj.imagepicker imagepicker index base
  app.home app.adapter2 com.calsavia.blj.album)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$pkg" | sort -u | paste -sd: -)
rm -rf "$gen"; mkdir -p "$gen"
aapt2 link -o "$build/resources.ap_" -I "$fw" --manifest "$manifest" --warn-manifest-validation \
  --java "$gen" --extra-packages "$extra" --auto-add-overlay \
  "${overlays[@]}" -R "$build/aapt2-app.zip"

# 3. Robolectric: where the manifest, the resources and the R package are
cfg=$build/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$build/resources.ap_
android_custom_package=$pkg
EOF
echo "android-res: ${#jars[@]} AAR jars, $(( ${#overlays[@]} / 2 )) AAR res dirs, R for $pkg + ${#pkgs[@]} library packages"
