#!/usr/bin/env python3
"""Writes a public.xml that pins each resource src/main/res defines to the id the first commit's
given R files name it with (com/mellalia/purihome/R$*.java, com/mellalia/common/R.java).
usage: public-ids.py <basedir> <out-res-dir>"""
import os, re, sys

base, out = sys.argv[1], sys.argv[2]
java = os.path.join(base, 'src/main/java')
res = os.path.join(base, 'src/main/res')

given = {}  # (type, name) -> id; the app's own R files first
files = [(os.path.join(java, 'com/mellalia/purihome', 'R$%s.java' % t), t) for t in ('color', 'drawable', 'style')]
files.append((os.path.join(java, 'com/mellalia/common/R.java'), None))
for path, rtype in files:
    if not os.path.exists(path):
        continue
    current = rtype
    for line in open(path, encoding='utf-8'):
        m = re.search(r'class (\w+) \{', line)
        if m and rtype is None:
            current = m.group(1)
        m = re.search(r'public static (?:final )?int (\w+) = (0x7f[0-9a-fA-F]{6});', line)
        if m and current:
            given.setdefault((current, m.group(1)), m.group(2).lower())

defined = set()
for folder in os.listdir(res):
    kind = folder.split('-')[0]
    for f in os.listdir(os.path.join(res, folder)):
        path = os.path.join(res, folder, f)
        if kind == 'values':
            for t, n in re.findall(r'<(color|style|bool|drawable)\s+name="([^"]+)"', open(path, encoding='utf-8').read()):
                defined.add((t, n.replace('.', '_'), n))
        elif kind in ('drawable', 'anim', 'animator', 'color', 'mipmap'):
            n = f.split('.')[0]
            defined.add((kind, n, n))

used, lines = set(), []
for t, key, name in sorted(defined):
    rid = given.get((t, key))
    # aapt v1 keeps type 0x01 for attr: an id of that type (the given anims) can't be pinned
    if rid and rid not in used and not rid.startswith('0x7f01'):
        used.add(rid)
        lines.append('    <public type="%s" name="%s" id="%s" />' % (t, name, rid))
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'public.xml'), 'w', encoding='utf-8') as fh:
    fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
