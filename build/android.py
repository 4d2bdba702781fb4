#!/usr/bin/env python3
"""The Android part of the Maven build (run by antrun in generate-sources).

1. Unpacks every AAR that Maven copied to target/aar-files; their classes (classes.jar, libs/*.jar)
   go into target/classes, so that Kotlin, javac and the tests see them.
2. Compiles src/main/AndroidManifest.xml, src/main/res and the AARs' resources with Debian's aapt
   into R.java (the app's package and every library package) and target/resources.ap_.
3. Writes the test_config.properties that tells Robolectric where the manifest and resources are.
Usage: android.py TARGET_DIR
"""
import os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)
framework = "/usr/share/android-framework-res/framework-res.apk"
aars, classes = os.path.join(target, "aar"), os.path.join(target, "classes")
# framework attributes newer than the framework-res that aapt reads: left out of aapt's input and put
# back into the styleables of the generated R.java, so library code finds them (ids from android.R.attr)
NEWER_ATTRS = {"lStar": 0x01010647}
dropped = {}  # styleable -> newer framework attributes taken out of it


def unpack():
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(os.path.join(target, "aar-files"))):
        out = os.path.join(aars, name[:-4])
        if os.path.isdir(out):
            continue
        with zipfile.ZipFile(os.path.join(target, "aar-files", name)) as aar:
            for entry in aar.namelist():
                if entry.startswith("res/") or entry in ("AndroidManifest.xml", "R.txt") or entry.endswith(".jar"):
                    aar.extract(entry, out)
        for folder, _, files in os.walk(out):
            for jar in (f for f in files if f.endswith(".jar")):
                with zipfile.ZipFile(os.path.join(folder, jar)) as z:
                    for entry in z.namelist():
                        if not re.match(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA)$|versions/)", entry):
                            z.extract(entry, classes)


def sanitize(name, res):
    """A copy of an AAR's res/ that aapt 10 reads: aapt2-only forms rewritten to their aapt forms."""
    out = os.path.join(target, "libres", name)
    if os.path.isdir(out):
        # a copy from an earlier run: only note again which newer attributes its styleables lost
        for folder, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml") and os.path.basename(folder).startswith("values") and not re.search(r"-v(3\d)\b", os.path.basename(folder)):
                    re.sub(r"<declare-styleable .*?</declare-styleable>", dedupe, open(os.path.join(folder, f), encoding="utf-8").read(), flags=re.S)
        return out
    macros = {}
    for folder, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(folder).startswith("values"):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(folder, f), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2).strip()
    for folder, _, files in os.walk(res):
        if re.search(r"-v(3\d)\b", os.path.basename(folder)):
            continue  # newer than the framework aapt compiles against
        dest = os.path.join(out, os.path.relpath(folder, res))
        os.makedirs(dest, exist_ok=True)
        for f in files:
            src = os.path.join(folder, f)
            if not f.endswith(".xml"):
                shutil.copy(src, dest)
                continue
            text = open(src, encoding="utf-8").read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
            text = re.sub(r'\s(android:)?lStar="[^"]*"', "", text) if "/color" in src else text
            text = re.sub(r'"@id/', '"@+id/', text) if "/layout" in src else text
            text = re.sub(r"<declare-styleable .*?</declare-styleable>", dedupe, text, flags=re.S)
            open(os.path.join(dest, f), "w", encoding="utf-8").write(text)
    return out


def dedupe(styleable):
    seen, kept = set(), []
    name = re.match(r'<declare-styleable name="([^"]+)"', styleable.group(0)).group(1)
    for line in styleable.group(0).split("\n"):
        newer = re.match(r'\s*<attr name="android:(\w+)"\s*/>', line)
        if newer and newer.group(1) in NEWER_ATTRS:
            dropped.setdefault(name, set()).add(newer.group(1))
            continue
        m = re.match(r'\s*<attr (?:format="[^"]*" )?name="([^"]+)"\s*/>\s*$', line)
        if m and m.group(1) in seen:
            continue
        if m:
            seen.add(m.group(1))
        kept.append(line)
    return "\n".join(kept)


def library_packages():
    """(package, unpacked AAR folder) of every AAR that has resources."""
    found = []
    for name in sorted(os.listdir(aars)):
        res, manifest = os.path.join(aars, name, "res"), os.path.join(aars, name, "AndroidManifest.xml")
        rtxt = os.path.join(aars, name, "R.txt")
        if not os.path.isfile(manifest) or not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        found.append((package, name))
    return found


def aapt(libraries):
    os.makedirs(os.path.join(target, "aapt-r"), exist_ok=True)
    subprocess.run(["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                    "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", framework,
                    "-F", os.path.join(target, "resources.ap_"), "--output-text-symbols", target,
                    "-m", "-J", os.path.join(target, "aapt-r"),
                    "-S", os.path.join(root, "src/main/res")] + [a for _, name in libraries if os.path.isdir(os.path.join(aars, name, "res")) for a in ("-S", sanitize(name, os.path.join(aars, name, "res")))],
                   check=True)
    symbols = open(os.path.join(target, "R.txt"), encoding="utf-8").read()
    for styleable, attrs in dropped.items():
        for attr in attrs:
            symbols = restore(symbols, styleable, attr)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    values = {(kind, name): value for kind, name, value in re.findall(r"^int(?:\[\])? (\w+) (\w+) (.*)$", symbols, re.M)}
    write_r(gen, "com.garnedor.bestbudget", values, None)
    for package, name in sorted({(p, n) for p, n in libraries}):
        wanted = open(os.path.join(aars, name, "R.txt"), encoding="utf-8").read()
        write_r(gen, package, values, set(re.findall(r"^int(?:\[\])? (\w+) (\w+) ", wanted, re.M)))


def write_r(gen, package, values, wanted):
    """R.java of one package: the app's all final; a library's only the names its R.txt lists."""
    types = {}
    for (kind, name), value in values.items():
        if wanted is None or (kind, name) in wanted:
            types.setdefault(kind, []).append((name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(types):
        lines.append("  public static final class %s {" % kind)
        for name, value in sorted(types[kind]):
            if value.startswith("{"):
                lines.append("    public static final int[] %s = %s;" % (name, value))
            else:
                lines.append("    public static final int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def restore(symbols, styleable, attr):
    """Puts a newer framework attribute back into a styleable of R.txt, ids kept in order."""
    m = re.search(r"^int\[\] styleable %s \{([^}]*)\}" % styleable, symbols, re.M)
    ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
    pos = sum(1 for v in ids if v < NEWER_ATTRS[attr])
    ids.insert(pos, NEWER_ATTRS[attr])
    symbols = symbols[:m.start(1)] + " " + ", ".join("0x%08x" % v for v in ids) + " " + symbols[m.end(1):]
    symbols = re.sub(r"^(int styleable %s_\w+ )(\d+)$" % styleable,
                     lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)), symbols, flags=re.M)
    return symbols + "int styleable %s_android_%s %d\n" % (styleable, attr, pos)


def robolectric_config():
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
        f.write("android_custom_package=com.garnedor.bestbudget\n")


unpack()
aapt(library_packages())
robolectric_config()
