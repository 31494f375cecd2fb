#!/usr/bin/env python3
"""Minimal jetifier, as the Android build's Jetifier does for AARs still built on the support
library (SmartRefreshLayout 2.0.5): rewrites the android.support names they use to AndroidX in the
class files of an AAR/JAR.
usage: jetify.py in.aar out.aar   (rewrites classes.jar inside an .aar, or a plain .jar)
Only constant-pool UTF8 entries change (class names, descriptors, signatures)."""
import sys, struct, zipfile, io
MAP = [
 ("android/support/annotation/", "androidx/annotation/"),
 ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
 ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
 ("android/support/v4/app/", "androidx/fragment/app/"),
 ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
 ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
 ("android/support/v4/view/", "androidx/core/view/"),
 ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
 ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]
def fix(s):
    for a, b in MAP:
        s = s.replace(a.encode(), b.encode())
        s = s.replace(a.replace("/", ".").encode(), b.replace("/", ".").encode())
    return s
def rewrite_class(data):
    out = bytearray(data[:10]); n = struct.unpack(">H", data[8:10])[0]; i = 10; k = 1
    while k < n:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack(">H", data[i+1:i+3])[0]; s = fix(data[i+3:i+3+ln])
            out += bytes([1]) + struct.pack(">H", len(s)) + s; i += 3 + ln
        else:
            size = {3:4,4:4,5:8,6:8,7:2,8:2,16:2,19:2,20:2,9:4,10:4,11:4,12:4,17:4,18:4,15:3}[tag]
            out += data[i:i+1+size]; i += 1 + size
            if tag in (5, 6): k += 1
        k += 1
    out += data[i:]; return bytes(out)
def rewrite_jar(raw):
    zin = zipfile.ZipFile(io.BytesIO(raw)); buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as zout:
        for e in zin.infolist():
            d = zin.read(e.filename)
            if e.filename.endswith(".class"): d = rewrite_class(d)
            zout.writestr(e, d)
    return buf.getvalue()
src, dst = sys.argv[1], sys.argv[2]
raw = open(src, "rb").read()
if src.endswith(".aar"):
    zin = zipfile.ZipFile(io.BytesIO(raw)); buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as zout:
        for e in zin.infolist():
            d = zin.read(e.filename)
            if e.filename == "classes.jar": d = rewrite_jar(d)
            zout.writestr(e, d)
    open(dst, "wb").write(buf.getvalue())
else:
    open(dst, "wb").write(rewrite_jar(raw))
