#!/usr/bin/env python3
"""Lays out what the compilers and the tests read, before Maven compiles (phase generate-sources).

1. Copies src/main/java into target/src-included, less the files named in build/outside-build.txt
   (all of them when the first argument is "true": -Dall.sources=true), and the library stand-ins
   of stubs/libs.
2. Unpacks each AAR's classes.jar and libs/*.jar (Maven copies the AARs to target/aar-files) into
   target/classes, where kotlinc, javac and the tests find them (kotlinc writes to target/kotlin-classes,
   copied into target/classes before javac runs).
3. Runs Debian's aapt over src/main/res and the AARs' res/: R.java for the app's package, every R
   package the code uses and every AAR's package (compiled into target/classes), and the resource
   APK that Robolectric reads through com/android/tools/test_config.properties.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
STUB_LIBS = os.path.join(ROOT, "stubs", "libs")  # stand-ins for libraries no registry serves
TARGET = os.path.join(ROOT, "target")
INCLUDED = os.path.join(TARGET, "src-included")
CLASSES = os.path.join(TARGET, "classes")
AAR_FILES = os.path.join(TARGET, "aar-files")
AARS = os.path.join(TARGET, "aars")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "org.akc.akcmtb"


def outside_build():
    names = set()
    with open(os.path.join(ROOT, "build", "outside-build.txt")) as f:
        for line in f:
            path = line.split("#", 1)[0].strip()
            if path:
                names.add(path)
    return names


def sources(all_sources):
    outside = set() if all_sources else outside_build()
    shutil.rmtree(INCLUDED, ignore_errors=True)
    kept = []
    for top, dirpath, files in [(t, d, f) for t in (SRC, STUB_LIBS) for d, _, f in os.walk(t)]:
        for name in files:
            full = os.path.join(dirpath, name)
            rel = os.path.relpath(full, top)
            if (top == SRC and rel in outside) or not name.endswith((".kt", ".java")):
                continue
            dest = os.path.join(INCLUDED, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy(full, dest)  # fresh times: javac recompiles all, so no class keeps old R ids
            kept.append(full)
    print(f"prepare: {len(kept)} source files in the build, {len(outside)} outside it")
    return kept


def aar_dirs(files_dir, skip=()):
    """Unpacks each AAR that Maven copied to files_dir into a folder of its own."""
    dirs = []
    for name in sorted(os.listdir(files_dir)) if os.path.isdir(files_dir) else []:
        if name in skip:
            continue
        dest = os.path.join(AARS, name[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(files_dir, name)) as z:
                z.extractall(dest)
            for dirpath, _, names in os.walk(os.path.join(dest, "res")):
                for n in names:
                    if os.path.basename(dirpath).startswith("values") and n.endswith(".xml"):
                        framework_attrs_unformatted(os.path.join(dirpath, n))
        dirs.append(dest)
    return dirs


def framework_attrs_unformatted(path):
    """aapt 1 refuses a styleable that gives a framework attribute a format (<attr name="android:alpha"
    format="float"/>), which newer AARs do; the format is the framework's already, so it is dropped."""
    text = open(path, encoding="utf-8").read()
    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    fixed = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', fixed)
    if fixed != text:
        open(path, "w", encoding="utf-8").write(fixed)


def unpack_classes(aars, into):
    stamp = os.path.join(into, ".aar-classes")
    key = "\n".join(aars)
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    os.makedirs(into, exist_ok=True)
    for aar in aars:
        jars = [os.path.join(aar, "classes.jar")]
        libs = os.path.join(aar, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if not entry.startswith("META-INF/") or entry.endswith(".kotlin_module"):
                            z.extract(entry, into)
    with open(stamp, "w") as f:
        f.write(key)


def aar_package(aar):
    manifest = os.path.join(aar, "AndroidManifest.xml")
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8", errors="replace").read())
        if m:
            return m.group(1)
    return None


R_USE = re.compile(r"\bR\.(string|id|layout|drawable|color|dimen|style|styleable|attr|anim|integer|bool|menu|raw|plurals|array|font|xml|animator|mipmap|interpolator|transition)\b")
R_IMPORT = re.compile(r"^import\s+([a-z0-9_.]+)\.R(\s+as\s+\w+)?\s*;?\s*$", re.M)
R_QUALIFIED = re.compile(r"\b((?:[a-z][a-z0-9_]*\.)+[a-z][a-z0-9_]*)\.R\.[a-z]+\.")
PACKAGE = re.compile(r"^package\s+([a-zA-Z0-9_.]+)", re.M)


def r_packages(files, aars):
    committed, used = set(), set()
    for full in files:
        text = open(full, encoding="utf-8", errors="replace").read()
        pkg = PACKAGE.search(text)
        pkg = pkg.group(1) if pkg else ""
        if os.path.basename(full) == "R.java":
            continue
        imports = R_IMPORT.findall(text)
        used.update(p for p, _ in imports)
        used.update(R_QUALIFIED.findall(text))
        if R_USE.search(text) and not imports:
            used.add(pkg)
    used.update(p for p in map(aar_package, aars) if p)
    for dirpath, _, names in os.walk(SRC):
        if "R.java" in names:
            committed.add(os.path.relpath(dirpath, SRC).replace(os.sep, "."))
    used -= committed | {"android", APP_PACKAGE, ""}
    return sorted(used)


def resources(files, aars):
    packages = r_packages(files, aars)
    res_dirs = [RES] + [os.path.join(a, "res") for a in aars if os.path.isdir(os.path.join(a, "res"))]
    digest = hashlib.sha1()
    for part in [MANIFEST] + res_dirs:
        for dirpath, _, names in os.walk(part):
            for name in sorted(names):
                p = os.path.join(dirpath, name)
                digest.update(f"{p}:{os.path.getmtime(p)}\n".encode())
    if os.path.isfile(MANIFEST):
        digest.update(f"{MANIFEST}:{os.path.getmtime(MANIFEST)}\n".encode())
    digest.update(":".join(packages).encode())
    stamp = os.path.join(TARGET, "resources.stamp")
    apk = os.path.join(TARGET, "resources.ap_")
    if not (os.path.exists(stamp) and open(stamp).read() == digest.hexdigest() and os.path.exists(apk)):
        gen = os.path.join(TARGET, "generated-sources", "r")
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", apk,
               "--custom-package", APP_PACKAGE, "--extra-packages", ":".join(packages)]
        for d in res_dirs:
            cmd += ["-S", d]
        subprocess.run(cmd, check=True)
        java = [os.path.join(dp, n) for dp, _, ns in os.walk(gen) for n in ns if n.endswith(".java")]
        os.makedirs(CLASSES, exist_ok=True)
        subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", CLASSES] + java, check=True)
        with open(stamp, "w") as f:
            f.write(digest.hexdigest())
        print(f"prepare: aapt made R for {len(packages) + 1} packages")
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


SHADED = (b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"), (b"org.jetbrains.kotlin.com.intellij.", b"com.intellij.")


def unshaded_class(data):
    """The class file with the embeddable compiler's relocated IntelliJ names put back in its constant pool."""
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], "big")
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    slot = 1
    while slot < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + n]
            for old, new in SHADED:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + n
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        slot += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def kotlin_plugins():
    """kotlin-maven-plugin runs the plain compiler, while the parcelize plugin is published for the
    embeddable one (IntelliJ classes relocated under org.jetbrains.kotlin): the names are put back."""
    folder = os.path.join(TARGET, "kotlin-plugins")
    src, dest = os.path.join(folder, "kotlin-parcelize-compiler.jar"), os.path.join(folder, "parcelize.jar")
    if os.path.exists(dest) and os.path.getmtime(dest) >= os.path.getmtime(src):
        return
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dest, "w", zipfile.ZIP_DEFLATED) as zout:
        for entry in zin.infolist():
            data = zin.read(entry)
            zout.writestr(entry, unshaded_class(data) if entry.filename.endswith(".class") else data)


def main():
    all_sources = len(sys.argv) > 1 and sys.argv[1] == "true"
    files = sources(all_sources)
    kotlin_plugins()
    aars = aar_dirs(AAR_FILES)
    # AARs that only the tests use (Robolectric's androidx.test): classes only, no resources
    test_only = aar_dirs(os.path.join(TARGET, "test-aar-files"), skip=set(os.listdir(AAR_FILES)))
    unpack_classes(aars + test_only, CLASSES)
    resources(files, aars)


if __name__ == "__main__":
    main()
