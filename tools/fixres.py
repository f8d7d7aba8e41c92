"""Rewrites library resources (aapt2 output inside AARs) into the form Debian's aapt 1 reads.

- <id name="x"/> becomes <item type="id" name="x"/>
- <macro> values are inlined where @macro/ names them, then dropped
- an attribute listed twice in one declare-styleable keeps its first entry
- a framework attribute given a format again in a declare-styleable loses the format
- a percentage dimen is written as an item of format fraction
- @id/ references in layouts declare the id, as aapt 2 allows ids from other files
- items naming framework attributes newer than framework-res (API 29) are dropped, and so are
  folders for API 30 and up; such an attribute dropped from a declare-styleable is put back into the
  R classes afterwards (`fixres.py --r DIR`), with its framework id, as library code reads its index
"""
import os
import re
import shutil
import sys

NEWER = r'android:(lStar)'
FRAMEWORK_IDS = {'lStar': 0x01010647}
DROPPED = 'target/aapt-dropped.txt'


def fix(root):
    for name in os.listdir(root):
        level = re.search(r'-v(\d+)', name)
        if level and int(level.group(1)) >= 30:
            shutil.rmtree(os.path.join(root, name))
    macros = {}
    files = []
    for base, _, names in os.walk(root):
        for name in names:
            if name.endswith('.xml'):
                path = os.path.join(base, name)
                files.append(path)
                text = open(path, encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for path in files:
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
        for _ in range(3):
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'\s*<item name="' + NEWER + r'"[^>]*>[^<]*</item>', '', new)
        new = re.sub(r'\s' + NEWER + r'="[^"]*"', '', new)
        for m in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', new, re.S):
            for a in re.findall(r'<attr name="' + NEWER + r'"\s*/>', m.group(2)):
                with open(DROPPED, 'a') as out:
                    out.write('%s %s\n' % (m.group(1).replace('.', '_'), a))
        new = re.sub(r'\s*<attr name="' + NEWER + r'"\s*/>', '', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                     r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        if os.path.basename(os.path.dirname(path)).startswith('layout'):
            new = new.replace('"@id/', '"@+id/')

        def dedupe(m):
            seen = set()

            def keep(a):
                if a.group(1) in seen:
                    return ''
                seen.add(a.group(1))
                return a.group(0)
            return re.sub(r'\s*<attr name="([^"]+)"\s*/>', keep, m.group(0))
        new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, new, flags=re.S)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def put_back(gen):
    """Adds each dropped framework attribute to its styleable array (kept sorted) in every R.java."""
    if not os.path.exists(DROPPED):
        return
    dropped = sorted(set(tuple(l.split()) for l in open(DROPPED) if l.strip()))
    for base, _, names in os.walk(gen):
        if 'R.java' not in names:
            continue
        path = os.path.join(base, 'R.java')
        text = open(path, encoding='utf-8').read()
        for styleable, attr in dropped:
            array = re.search(r'public static final int\[\] ' + styleable + r' = \{([^}]*)\};', text)
            if not array:
                continue
            ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', array.group(1))]
            new_id = FRAMEWORK_IDS[attr]
            pos = sum(1 for i in ids if i < new_id)
            ids.insert(pos, new_id)
            body = '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        '
            text = text[:array.start(1)] + body + text[array.end(1):]

            def shift(m):
                index = int(m.group(2))
                return m.group(1) + str(index + 1 if index >= pos else index) + ';'
            text = re.sub(r'(public static (?:final )?int ' + styleable + r'_[A-Za-z0-9_]+ = )(\d+);', shift, text)
            text = text.replace('public static final int[] ' + styleable + ' = {',
                                'public static final int %s_android_%s = %d;\n        public static final int[] %s = {'
                                % (styleable, attr, pos, styleable), 1)
        open(path, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    if sys.argv[1] == '--r':
        put_back(sys.argv[2])
    else:
        fix(sys.argv[1])
