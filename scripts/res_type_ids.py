#!/usr/bin/env python3
"""Gives resource types the type ids that res/values/public.xml asks for, where aapt 1 cannot.

aapt 1 honours public type ids except for attr, which it must put first (0x01, "First type is not
attr!"). So:
  prep <public.xml> <swap file>
                              rewrites the (copied) public.xml: attr ids go to type 0x01; writes
                              the type swap (e.g. "1 4") to the swap file
  post <swap file> <resources.ap_> <R.txt> <R.java dir>
                              swaps those two type ids in the linked output: resources.arsc, every
                              binary XML file of the package, R.txt and the generated R.java files.
Only package 0x7f ids change. Attribute order in styles and XML elements is kept, since the
swapped-in type holds no attrs and the attrs keep their relative order."""
import re, struct, sys, zipfile

RES_STRING_POOL, RES_TABLE, RES_XML = 0x0001, 0x0002, 0x0003
RES_TABLE_PACKAGE, RES_TABLE_TYPE, RES_TABLE_TYPE_SPEC = 0x0200, 0x0201, 0x0202
RES_XML_RESOURCE_MAP, RES_XML_START_ELEMENT, RES_XML_CDATA = 0x0180, 0x0102, 0x0104
REF_TYPES = (0x01, 0x02, 0x07, 0x08)   # reference, attribute, dynamic reference, dynamic attribute


def prep(public_xml, swap_file):
    text = open(public_xml).read()
    ids = re.findall(r'type="attr"[^>]*id="0x7f([0-9a-fA-F]{2})', text)
    wanted = {int(t, 16) for t in ids}
    if len(wanted) > 1:
        sys.exit(f'{public_xml}: attr ids name more than one type')
    swap = (1, wanted.pop()) if wanted and wanted != {1} else (1, 1)
    if swap[1] != 1:
        if re.search(r'type="(?!attr")[^"]*"[^>]*id="0x7f01', text, re.I):
            sys.exit(f'{public_xml}: type 0x01 belongs to attr in aapt 1')
        text = re.sub(r'(type="attr"[^>]*id="0x7f)%02x' % swap[1], r'\g<1>01', text, flags=re.I)
        open(public_xml, 'w').write(text)
    open(swap_file, 'w').write('%d %d\n' % swap)


class Patcher:
    def __init__(self, a, b):
        self.m = {a: b, b: a}

    def rid(self, v):
        if v >> 24 == 0x7f and (v >> 16) & 0xff in self.m:
            return (v & 0xff00ffff) | (self.m[(v >> 16) & 0xff] << 16)
        return v

    def value(self, buf, off):   # Res_value: size u16, res0 u8, dataType u8, data u32
        if buf[off + 3] in REF_TYPES:
            struct.pack_into('<I', buf, off + 4, self.rid(struct.unpack_from('<I', buf, off + 4)[0]))

    def u32(self, buf, off):
        struct.pack_into('<I', buf, off, self.rid(struct.unpack_from('<I', buf, off)[0]))

    def table(self, buf):
        typ, hsz, size = struct.unpack_from('<HHI', buf, 0)
        assert typ == RES_TABLE
        off = hsz
        while off < size:
            ctype, chsz, csize = struct.unpack_from('<HHI', buf, off)
            if ctype == RES_TABLE_PACKAGE:
                self.package(buf, off, chsz, csize)
            off += csize

    def package(self, buf, base, hsz, size):
        pkg_id, = struct.unpack_from('<I', buf, base + 8)
        type_strings, = struct.unpack_from('<I', buf, base + 8 + 4 + 256)
        if pkg_id != 0x7f:
            return
        # the type string pool is indexed by type id - 1: swap the two names' offsets
        sp = base + type_strings
        _, sphsz, _, count, _, flags = struct.unpack_from('<HHIIII', buf, sp)
        a, b = sorted(self.m)
        if b > count:
            sys.exit(f'type 0x{b:02x} is beyond the {count} type names')
        oa, ob = sp + sphsz + 4 * (a - 1), sp + sphsz + 4 * (b - 1)
        va, vb = struct.unpack_from('<I', buf, oa)[0], struct.unpack_from('<I', buf, ob)[0]
        struct.pack_into('<I', buf, oa, vb)
        struct.pack_into('<I', buf, ob, va)
        struct.pack_into('<I', buf, sp + 16, flags & ~1)   # no longer sorted
        off = base + hsz
        while off < base + size:
            ctype, chsz, csize = struct.unpack_from('<HHI', buf, off)
            if ctype in (RES_TABLE_TYPE_SPEC, RES_TABLE_TYPE):
                tid = buf[off + 8]
                buf[off + 8] = self.m.get(tid, tid)
            if ctype == RES_TABLE_TYPE:
                self.type_chunk(buf, off, chsz)
            off += csize

    def type_chunk(self, buf, off, hsz):
        count, entries_start = struct.unpack_from('<II', buf, off + 12)
        if buf[off + 9] & 0x01:
            sys.exit('sparse type chunks are not handled')
        for i in range(count):
            eo, = struct.unpack_from('<I', buf, off + hsz + 4 * i)
            if eo == 0xffffffff:
                continue
            e = off + entries_start + eo
            esize, eflags = struct.unpack_from('<HH', buf, e)
            if eflags & 0x0001:   # bag: parent, count, then (name, Res_value) pairs
                self.u32(buf, e + 8)
                n, = struct.unpack_from('<I', buf, e + 12)
                m = e + esize
                for j in range(n):
                    self.u32(buf, m + 12 * j)
                    self.value(buf, m + 12 * j + 4)
            else:
                self.value(buf, e + esize)

    def xml(self, buf):
        typ, hsz, size = struct.unpack_from('<HHI', buf, 0)
        if typ != RES_XML:
            return False
        off = hsz
        while off < size:
            ctype, chsz, csize = struct.unpack_from('<HHI', buf, off)
            if ctype == RES_XML_RESOURCE_MAP:
                for p in range(off + chsz, off + csize, 4):
                    self.u32(buf, p)
            elif ctype == RES_XML_START_ELEMENT:
                ext = off + chsz
                astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
                for k in range(acount):
                    self.value(buf, ext + astart + k * asize + 12)
            elif ctype == RES_XML_CDATA:
                self.value(buf, off + chsz + 4)
            off += csize
        return True


def post(swap_file, apk, rtxt, java_dir):
    a, b = map(int, open(swap_file).read().split())
    if a == b:
        return
    p = Patcher(a, b)
    with zipfile.ZipFile(apk) as z:
        items = [(i, z.read(i.filename)) for i in z.infolist()]
    n = 0
    with zipfile.ZipFile(apk + '.tmp', 'w') as out:
        for info, data in items:
            if info.filename == 'resources.arsc':
                buf = bytearray(data); p.table(buf); data = bytes(buf)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                buf = bytearray(data)
                if p.xml(buf):
                    data = bytes(buf); n += 1
            out.writestr(info, data)
    import os
    os.replace(apk + '.tmp', apk)
    pat = re.compile(r'0x7f(%02x|%02x)([0-9a-f]{4})' % (a, b))
    sub = lambda s: pat.sub(lambda mo: '0x7f%02x%s' % (p.m[int(mo.group(1), 16)], mo.group(2)), s)
    files = [rtxt] + [os.path.join(d, f) for d, _, fs in os.walk(java_dir) for f in fs if f == 'R.java']
    for f in files:
        s = open(f).read()
        open(f, 'w').write(sub(s))
    print(f'res_type_ids: types 0x{a:02x} and 0x{b:02x} swapped (resources.arsc, {n} xml files, '
          f'{len(files)} symbol files)')


if __name__ == '__main__':
    {'prep': prep, 'post': post}[sys.argv[1]](*sys.argv[2:])
