#!/usr/bin/env python3
"""Rewrites a copy of an AAR's res/ (aapt2 output) into what Debian's aapt v1 reads:
<id name=".."/> shorthand as <item type="id">; <macro> definitions inlined where @macro/ names them;
formats dropped from redeclared android: attrs; percent dimens as fractions; ids that layouts name before they are declared made
with @+id; folders for API levels past the linked framework (29), and attributes newer than it, dropped."""
import pathlib, re, shutil, sys

NEWER = ("lStar",)

def main(res):
    for d in pathlib.Path(res).iterdir():
        level = re.search(r"-v(\d+)$", d.name)
        if level and int(level.group(1)) > 29:
            shutil.rmtree(d)
    files = list(pathlib.Path(res).rglob("*.xml"))
    macros = {}
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text("utf-8")):
            macros[name] = value.strip()
    for f in files:
        text = orig = f.read_text("utf-8")
        text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
        text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        if f.parent.name.split("-")[0] not in ("values",):
            text = text.replace('"@id/', '"@+id/')
        for attr in NEWER:
            text = re.sub(r'\s+android:%s="[^"]*"' % attr, "", text)
            text = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, "", text)
            text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, "", text)
        if text != orig:
            f.write_text(text, "utf-8")

if __name__ == "__main__":
    main(sys.argv[1])
