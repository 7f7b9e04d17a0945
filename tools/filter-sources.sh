#!/bin/bash
# Copies src/main/java into <out>, leaving out the files named in build-exclude.txt
# (paths relative to src/main/java; blank lines and '#' comments ignored).
# usage: filter-sources.sh <basedir> <out>
set -euo pipefail
B=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$B/src/main/java"
find . -type f -printf '%P\n' | sort > "$OUT.all"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$B/build-exclude.txt" | sort -u > "$OUT.excluded"
comm -23 "$OUT.all" "$OUT.excluded" | tar -cf - -T - | tar -xf - -C "$OUT"
