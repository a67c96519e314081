#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, puts their classes on the class path (target/classes),
rewrites their res/ into what Debian's aapt (v1) reads, and links the app's resources with them:
R.java for the app and every library, the resource apk and Robolectric's test_config.properties.
The AARs' classes go to target/aar-classes (kotlinc leaves its own output directory off the class path).

usage: android_resources.py <aar dir> <target dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def unpack(aar_dir, classes_dir):
    libs = []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(aar_dir, name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
                z.extractall(out)
        stamp = os.path.join(classes_dir, '.' + name[:-4])
        if not os.path.exists(stamp):
            jars = [os.path.join(out, 'classes.jar')]
            libdir = os.path.join(out, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith('/') or entry.startswith('META-INF/versions/'):
                                continue
                            target = os.path.join(classes_dir, entry)
                            if not os.path.exists(target):
                                z.extract(entry, classes_dir)
            open(stamp, 'w').close()
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((out, package))
    return libs


def framework_names():
    """Resource names that the framework apk given to aapt holds (type/name)."""
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)', dump))


def rewrite_values(text, macros, known):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)

    def styleable(m):
        seen = set()
        out = []
        for attr in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', m.group(2), re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                if 'attr/' + name[8:] not in known:
                    continue
                a = re.sub(r'\s+format="[^"]*"', '', a)
            out.append(a)
        return m.group(1) + '\n'.join(out) + '</declare-styleable>'

    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    return expand(text, macros, known)


def expand(text, macros, known):
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    # attributes and values that the framework given to aapt does not know yet (newer APIs)
    text = re.sub(r'\s+android:([A-Za-z]+)="[^"]*"',
                  lambda m: m.group(0) if 'attr/' + m.group(1) in known else '', text)
    text = re.sub(r'<item name="android:([A-Za-z]+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if 'attr/' + m.group(1) in known else '', text, flags=re.S)
    text = re.sub(r'<item name="android:([A-Za-z]+)"[^>]*/>',
                  lambda m: m.group(0) if 'attr/' + m.group(1) in known else '', text)
    text = re.sub(r'@android:([a-z]+)/([A-Za-z0-9_.]+)',
                  lambda m: m.group(0) if m.group(1) + '/' + m.group(2) in known else '@null', text)
    text = re.sub(r'\?android:attr/([A-Za-z0-9_]+)',
                  lambda m: m.group(0) if 'attr/' + m.group(1) in known else '@null', text)
    text = re.sub(r'\?android:([A-Za-z0-9_]+)(?![/A-Za-z0-9_])',
                  lambda m: m.group(0) if 'attr/' + m.group(1) in known else '@null', text)
    return text


def rewrite_layout(text):
    defined = set()
    def ref(m):
        name = m.group(2)
        if m.group(1) == '@+id/':
            defined.add(name)
            return m.group(0)
        if name in defined:
            return m.group(0)
        defined.add(name)
        return '@+id/' + name
    return re.sub(r'(@\+id/|@id/)([A-Za-z0-9_]+)', ref, text)


def rewrite_res(lib_dir, dest, known):
    src = os.path.join(lib_dir, 'res')
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    macros = {}
    for folder, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml') and os.path.basename(folder).startswith('values'):
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>',
                                     open(os.path.join(folder, f), encoding='utf-8').read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for folder, _, files in os.walk(src):
        kind = os.path.basename(folder)
        # qualifiers aapt v1 can't read
        if re.search(r'-v3[1-9]|-v[4-9][0-9]', kind):
            continue
        out_dir = os.path.join(dest, os.path.relpath(folder, src))
        os.makedirs(out_dir, exist_ok=True)
        for f in files:
            path = os.path.join(folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, out_dir)
                continue
            text = open(path, encoding='utf-8').read()
            if kind.startswith('values'):
                text = rewrite_values(text, macros, known)
            else:
                text = expand(text, macros, known)
                if kind.startswith('layout'):
                    text = rewrite_layout(text)
            open(os.path.join(out_dir, f), 'w', encoding='utf-8').write(text)


# android attributes newer than the framework apk that aapt links against (public ids of API 35),
# which AAR code reads through R.styleable; Robolectric's framework has them at run time.
NEWER_ATTRS = {'ColorStateListItem': {'lStar': 0x01010647}}


def add_newer_attrs(r_java):
    text = open(r_java, encoding='utf-8').read()
    for styleable, attrs in NEWER_ATTRS.items():
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)\}' % styleable, text)
        if not m:
            continue
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        names = {}
        for f in re.finditer(r'public static (?:final )?int %s_(\w+) = (\d+);' % styleable, text):
            names[int(f.group(2))] = f.group(1)
        entries = [(ids[i], names.get(i)) for i in range(len(ids))]
        entries += [(attr_id, 'android_' + name) for name, attr_id in attrs.items()]
        entries.sort()
        text = text.replace(m.group(0), m.group(1) + ', '.join('0x%08x' % e[0] for e in entries) + '}')
        for index, (_, name) in enumerate(entries):
            field = r'public static (?:final )?int %s_%s = ' % (styleable, name)
            if re.search(field, text):
                text = re.sub('(' + field + r')\d+;', r'\g<1>%d;' % index, text)
            else:
                text = text.replace(m.group(1), 'public static int %s_%s = %d;\n        ' % (styleable, name, index) + m.group(1))
    open(r_java, 'w', encoding='utf-8').write(text)


def main():
    aar_dir, target = sys.argv[1], sys.argv[2]
    base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    classes = os.path.join(target, 'aar-classes')
    gen = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(classes, exist_ok=True)
    libs = unpack(aar_dir, classes)
    known = framework_names()
    res_dirs = []
    packages = []
    for lib_dir, package in libs:
        if not os.path.isdir(os.path.join(lib_dir, 'res')):
            continue
        dest = os.path.join(target, 'aar-res', os.path.basename(lib_dir))
        rewrite_res(lib_dir, dest, known)
        res_dirs += ['-S', dest]
        packages.append(package)
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    apk = os.path.join(target, 'resources.ap_')
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--non-constant-id',
           '-J', gen, '-M', manifest, '-S', os.path.join(base, 'src', 'main', 'res')] + res_dirs + [
           '-A', os.path.join(base, 'src', 'main', 'assets'),
           '--extra-packages', ':'.join(sorted(set(packages))), '-I', FRAMEWORK, '-F', apk]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')
    for folder, _, files in os.walk(gen):
        for f in files:
            add_newer_attrs(os.path.join(folder, f))
    config = os.path.join(target, 'classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % os.path.join(base, 'src', 'main', 'assets'))
        f.write('android_custom_package=de.quatadex.app\n')


if __name__ == '__main__':
    main()
