#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Turns the AAR dependencies that maven-dependency-plugin copied into target/aars into what the JVM
build and Robolectric need, the way Android's own build would:
  - the classes of each AAR (classes.jar and libs/*.jar) go into target/classes;
  - the library resources are rewritten for Debian's aapt (v1, framework API 29) and compiled
    together with src/main/res, and with the library assets, into target/resources.ap_;
  - the library R classes are generated and compiled into target/classes. The app's own R.java is
    hand-written in src/main/java and keeps its numbers (res/values/public.xml pins them), so the
    app R that aapt writes is thrown away;
  - target/test-classes/com/android/tools/test_config.properties tells Robolectric where the
    manifest and the resources are.
Usage: android_resources.py <project dir> <target dir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.fennolor.photoclicking"
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29

base, target = sys.argv[1], sys.argv[2]
work = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-r")
for d in (work, gen):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
os.makedirs(classes, exist_ok=True)


def copy_jar(data_zip, name):
    """Copies the classes of one jar inside an AAR into target/classes."""
    tmp = os.path.join(work, "tmp.jar")
    with open(tmp, "wb") as f:
        f.write(data_zip.read(name))
    with zipfile.ZipFile(tmp) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry == "META-INF/MANIFEST.MF" \
                    or entry.endswith("module-info.class") or entry.startswith("META-INF/versions/"):
                continue
            out = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))
    os.remove(tmp)


def too_new(folder):
    """True for a qualifier folder such as values-v31 that aapt v1 (API 29) can't take."""
    m = re.search(r"-v(\d+)(-|$)", folder)
    return m is not None and int(m.group(1)) > MAX_API


libraries = []  # (res dir, package)
texts = {}  # path -> text of each library XML file, rewritten below
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        entries = z.namelist()
        for entry in entries:
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                copy_jar(z, entry)
        for entry in entries:
            if entry.startswith("assets/") and not entry.endswith("/"):
                out = os.path.join(work, entry)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(z.read(entry))
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        res_entries = [e for e in entries if e.startswith("res/") and not e.endswith("/")]
        if not res_entries:
            continue
        res_dir = os.path.join(work, name, "res")
        for entry in res_entries:
            folder = entry.split("/")[1]
            if too_new(folder):
                continue
            out = os.path.join(work, name, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = z.read(entry)
            if entry.endswith(".xml"):
                texts[out] = data.decode("utf-8")
            else:
                with open(out, "wb") as f:
                    f.write(data)
        libraries.append((res_dir, package))

# Material defines <macro> values that aapt v1 doesn't know: inline them where used, then drop them.
macros = {}
for path, text in texts.items():
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[m.group(1)] = m.group(2).strip()
for key in macros:
    while macros[key].startswith("@macro/"):
        macros[key] = macros[macros[key][7:]]


def dedupe_styleable(m):
    """Drops a repeated attr inside one declare-styleable; android: attrs lose their format."""
    seen = set()

    def attr(a):
        attr_name = re.search(r'name="([^"]+)"', a.group(1)).group(1)
        if attr_name in seen:
            return ""
        seen.add(attr_name)
        text = a.group(0)
        if attr_name == "android:lStar":
            return '<attr name="androidLStarShim"/>'
        if attr_name.startswith("android:"):
            text = re.sub(r'\s+format="[^"]*"', "", text)
        return text

    return re.sub(r"<attr\b([^>]*?)(?:/>|>.*?</attr>)", attr, m.group(0), flags=re.S)


ids = set()
for path, text in texts.items():
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    if "/values" in path:
        text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
        text = re.sub(r"</id>", "</item>", text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_styleable, text, flags=re.S)
    ids.update(re.findall(r"@\+?id/([\w.]+)", text))
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)

# aapt v1 rejects a reference to an id that no file declared before it: declare them all up front.
ids_res = os.path.join(work, "ids", "res")
os.makedirs(os.path.join(ids_res, "values"))
with open(os.path.join(ids_res, "values", "ids.xml"), "w") as f:
    f.write("<resources>\n")
    f.write('    <attr name="androidLStarShim" format="float"/>\n')
    for i in sorted(ids):
        f.write('    <item type="id" name="%s"/>\n' % i)
    f.write("</resources>\n")

apk = os.path.join(target, "resources.ap_")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(base, "src", "main", "res")]
for res_dir, _ in libraries:
    command += ["-S", res_dir]
command += ["-S", ids_res, "-I", FRAMEWORK_RES,
            "--extra-packages", ":".join(sorted({p for _, p in libraries})),
            "-A", os.path.join(work, "assets"), "-J", gen, "-F", apk]
subprocess.run(command, check=True)

shutil.rmtree(os.path.join(gen, *APP_PACKAGE.split(".")))
r_files = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
for path in r_files:
    with open(path, encoding="utf-8") as f:
        text = f.read()
    # ColorStateListInflaterCompat reads this field on every API level.
    text = text.replace("ColorStateListItem_androidLStarShim", "ColorStateListItem_android_lStar")
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)
subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", classes] + r_files, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_custom_package=%s\n" % APP_PACKAGE)
