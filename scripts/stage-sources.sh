#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources: copies the sources that the build compiles
# (src/main/java and stubs/) into target/staged-src, leaving out every file named in
# build-excluded.txt (one path a line, relative to src/main/java or to the project; '#' starts a
# comment). kotlinc and javac both compile target/staged-src, so one list serves both.
set -euo pipefail
base=$1
out=$2/staged-src
rm -rf "$out"; mkdir -p "$out"
cp -r "$base/src/main/java/." "$out/"
[ -d "$base/stubs" ] && cp -r "$base/stubs/." "$out/"
n=0
while read -r path _; do
  case "$path" in ''|'#'*) continue;; esac
  p=${path#src/main/java/}; p=${p#stubs/}
  if [ -e "$out/$p" ]; then rm -rf "${out:?}/$p"; n=$((n+1)); fi
done < "$base/build-excluded.txt"
echo "stage-sources: $(find "$out" -name '*.kt' -o -name '*.java' | wc -l) source files, $n excluded"
