#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), with target/ as its argument.

Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes, their res is
rewritten into what Debian's aapt1 reads. Then aapt packs the app's res with theirs into
target/resources.ap_ and writes the libraries' R classes; the app keeps its own R.java. Last, it
writes the file that tells Robolectric where the resources are.
"""
import glob
import io
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID = "http://schemas.android.com/apk/res/android"
AAPT = "http://schemas.android.com/aapt"
for prefix, uri in (("android", ANDROID), ("aapt", AAPT), ("tools", "http://schemas.android.com/tools"),
                    ("app", "http://schemas.android.com/apk/res-auto")):
    ET.register_namespace(prefix, uri)

target = os.path.abspath(sys.argv[1])
project = os.path.dirname(target)
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
res_dirs, packages = [], []


def unpack(aar):
    """Classes into target/classes, res into its own folder, less -v30 and newer (aapt1 is API 29)."""
    res = os.path.join(target, "aar-res", os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                zipfile.ZipFile(io.BytesIO(z.read(name))).extractall(classes)
            elif name.startswith("res/") and not name.endswith("/"):
                version = re.search(r"-v(\d+)(-|$)", name.split("/")[1])
                if not (version and int(version.group(1)) >= 30):
                    path = os.path.join(res, name[4:])
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(z.read(name))
            elif name == "AndroidManifest.xml":
                package = re.search(rb'package="([^"]+)"', z.read(name)).group(1).decode()
    if os.path.isdir(res):
        res_dirs.append(res)
        packages.append(package)


def macros(files):
    """aapt1 has no <macro>: collect them, then each file inlines them where used."""
    found = {}
    for path in files:
        with open(path, encoding="utf-8") as f:
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()):
                found[name] = value.strip()
    while any("@macro/" in value for value in found.values()):
        found = {name: re.sub(r"@macro/(\w+)", lambda m: found[m.group(1)], value)
                 for name, value in found.items()}
    return found


def rewrite_values(text):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
    text = re.sub(r'<dimen (name="[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" \1>\2</item>', text)

    def styleable(match):
        seen, out = set(), []
        for attr in re.findall(r"<attr\b[^>]*?/>|<attr\b.*?</attr>", match.group(2), re.S):
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name == "android:lStar":
                attr = '<attr name="android_lStar" format="float"/>'
            elif name.startswith("android:"):
                attr = re.sub(r'\s+format="[^"]*"', "", attr)
            out.append(attr)
        return match.group(1) + "".join(out) + "</declare-styleable>"

    return re.sub(r"(<declare-styleable\b[^>/]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)


def extract_inline(path):
    """Moves each inline <aapt:attr> resource into a file of its own beside this one."""
    tree = ET.parse(path)
    base, count = os.path.basename(path)[:-4], [0]
    kind = os.path.basename(os.path.dirname(path)).split("-")[0]

    def walk(element):
        for child in list(element):
            if child.tag == "{%s}attr" % AAPT:
                inner = walk(list(child)[0])
                count[0] += 1
                name = "%s__%d" % (base, count[0])
                ET.ElementTree(inner).write(os.path.join(os.path.dirname(path), name + ".xml"),
                                            encoding="utf-8", xml_declaration=True)
                prefix, attr = child.get("name").split(":")
                element.set("{%s}%s" % (ANDROID, attr) if prefix == "android" else attr,
                            "@%s/%s" % (kind, name))
                element.remove(child)
            else:
                walk(child)
        return element

    walk(tree.getroot())
    tree.write(path, encoding="utf-8", xml_declaration=True)


def rewrite(res):
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    found = macros([f for f in files if "/values" in f])
    for path in files:
        with open(path, encoding="utf-8") as f:
            text = re.sub(r"@macro/(\w+)", lambda m: found[m.group(1)], f.read())
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = rewrite_values(text)
        else:
            text = text.replace("@id/", "@+id/")
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)
        if "aapt:attr" in text:
            extract_inline(path)


shutil.rmtree(os.path.join(target, "aar-res"), ignore_errors=True)
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    unpack(aar)
for res in res_dirs:
    rewrite(res)

os.makedirs(gen, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", os.path.join(project, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(project, "src", "main", "res")]
for res in res_dirs:
    command += ["-S", res]
command += ["-J", gen, "--extra-packages", ":".join(packages), "-F", os.path.join(target, "resources.ap_")]
subprocess.run(command, check=True)
os.remove(os.path.join(gen, "com", "solvirel", "tehui", "R.java"))

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.solvirel.tehui\n"
            % (os.path.join(target, "resources.ap_"), os.path.join(project, "src", "main", "AndroidManifest.xml")))
