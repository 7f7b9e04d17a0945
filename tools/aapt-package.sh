#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin:copy-dependencies put in target/aar-files/<scope>/,
# puts their classes on the class path (target/classes, or target/test-classes for test scope),
# and compiles app + library resources with Debian's aapt v1 into target/aapt/resources.apk,
# generating R.java for the app package and every library package (--extra-packages).
# usage: aapt-package.sh <basedir> <build-dir> <framework-res.apk>
set -euo pipefail
B=$1; T=$2; FW=$3
FILES=$T/aar-files; AAR=$T/aar; GEN=$T/generated-sources/aapt; OUT=$T/aapt
mkdir -p "$AAR" "$T/classes" "$T/test-classes" "$OUT"
RESDIRS=(); PKGS=()
for scopedir in "$FILES"/*/; do
  scope=$(basename "$scopedir")
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  for f in "$scopedir"*.aar; do
    [ -e "$f" ] || continue
    d=$AAR/$(basename "$f" .aar)
    if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>&1 | grep -v '^caution: excluded filename not matched' || true
      done
      # aapt v1 fixups on library values (written for aapt2):
      #  <id name="x"/>                       -> <item type="id" name="x"/>
      #  <attr format="float" name="android:alpha"/> in a styleable -> <attr name="android:alpha"/>
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
          s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
          s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
          s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
          s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
          s{<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
          s#\s*<attr\s+name="android:lStar"\s*/>##g;   # API 31 attr (androidx.core >= 1.7.0), unknown to API 29
        ' {} +
      fi
      # resource folders for API 30+ (values-v31, color-v31 ...) reference attrs/colors unknown to API 29
      [ -d "$d/res" ] && find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
      touch "$d/.done"
    fi
    [ "$scope" = test ] && continue       # test-only AARs (androidx.test:monitor...) need no R
    if [ -d "$d/res" ]; then
      RESDIRS+=("$d/res")
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
# aapt2 <macro name="m">value</macro> (material >= 1.6): inline every @macro/m, drop the <macro> elements
if [ ${#RESDIRS[@]} -gt 0 ]; then
find "${RESDIRS[@]}" -name '*.xml' -print0 | xargs -0 grep -lE '<macro|@macro/' | perl -e '
  my @files = map { chomp; $_ } <STDIN>; my %m;
  for my $f (@files) { local $/; open my $h, "<", $f or die; my $s = <$h>;
    $m{$1} = $2 while $s =~ m{<macro\s+name="([^"]+)"\s*>\s*(.*?)\s*</macro>}gs; }
  for (1..5) { for my $k (keys %m) { $m{$k} =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge } }
  for my $f (@files) { local $/; open my $h, "<", $f or die; my $s = <$h>; close $h; my $o = $s;
    $s =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
    $s =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f\n"}ge;
    if ($s ne $o) { open $h, ">", $f or die; print $h $s; close $h } }' || true
fi
# aapt v1 rejects a forward "@id/x" (declared later as "@+id/x"): declare every referenced id up front
IDS=$OUT/ids-res/values; rm -rf "$OUT/ids-res"; mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { find "$B/src/main/res" "${RESDIRS[@]}" -name '*.xml' -exec grep -ohE '"@id/[A-Za-z0-9_.]+' {} + || true; } \
    | sed 's#"@id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/aapt_v1_ids.xml"
# pin the ids the first commit's R files give to the resources src/main/res defines
python3 "$B/tools/public-ids.py" "$B" "$OUT/public-res"
RES=(); for r in "$B/src/main/res" "$OUT/public-res" "${RESDIRS[@]}" "$OUT/ids-res"; do RES+=(-S "$r"); done
rm -rf "$GEN"; mkdir -p "$GEN"
PKGS+=(com.mellalia.common)   # the common module's R (com.mellalia.common.R)
EXTRA=$(IFS=:; echo "${PKGS[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  "${RES[@]}" \
  -I "$FW" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$OUT" \
  -J "$GEN" \
  -F "$OUT/resources.apk"

# androidx.core >= 1.7.0 reads R.styleable.ColorStateListItem_android_lStar: alias it to the local lStar
find "$GEN" -name R.java -exec perl -pi -e \
  's/^(\s*)public static final int ColorStateListItem_lStar = (\d+);/$&\n$1public static final int ColorStateListItem_android_lStar = $2;/' {} +
