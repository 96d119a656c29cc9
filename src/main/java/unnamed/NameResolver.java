package unnamed;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class NameResolver {
    private static int counter;
    private static String salt;
    private static String charsetName;
    private static MessageDigest digest;
    private static ConcurrentHashMap hashToName;
    private static ConcurrentHashMap classNameOverrides;
    private static final boolean verbose = false;
    private static String separator;
    private static ConcurrentHashMap resultCache;
    private static ConcurrentHashMap hierarchyCache;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        encodedStrings = new String[] {
            "\u00aa\uff2a\u009c\uffd1\uff96\uff05\u00b5\u00c8+\u0000_\u00b9\u0004\u0018T$\u0018"
                + "\u00b9qn\u009f2\u00c7\u0096\u0086\u00d1\u00f6\u00fe\u00b6^<\u00e9\u00f3\u00d3\u0009"
                + "\u00d1&(\u00ab\u0095\uffe2\uff61\uffc1\ufff83\uffd1\"f\u00a4\u00de\uff62\uff5e\uff51"
                + "\uff37\u00af\u00a0z\"\u0081\u00bf/\u00b4\u00957h\u00fcW\u0007f\u00ae\u0010\u008b"
                + "\u00dbm]\u00cf\u00c83\u0089xb,\u0081`\u0098\u00cc0\u00a4\u00d3\u00db\uff02\uffa4"
                + "\uffaa\uffa3\u00aa\uffecA\uff01a\uff34\uffac\uff6f\u00eb\u00e6\u0082\u009b\u00a8"
                + "\u0006^\u00c2k\u00fdB\"J\u00a6\u00e2\u00a6[Gw\u008f\u00ef\u00f3`\u0086\u00a5\u00ab"
                + "\u00e0\u00b9H\u00eco\u00f5\u00d9\u0016",
            "\n\u000c\uffa6\uff5e\uff3e\ufffc8\uff07\u0013\uff7c+\uff8c\uffe8\uff94\u00c9\uff32Z"
                + "\uff37\uff2a\u00ee\u008f\u009a\u0009&j\u00c6\u00ed}\u00922P\u00a4\u00a1\u00e63Oz"
                + "\u008eN\u00d3T\u0082#+0\u00a9R\u00ee,\u00b5\u00b1\u001e,\uff0aU>\u0011\u00a0\uff2d"
                + "\uff61\uffc1\u00a0\u00c9\uffc0\u00ac\uffd8\uffe3\uff2dF\uffee\uffb3\u00c3\u00ce"
                + "\uffbb\u00da\u0004\u0089q\uff39\uff53\uffc1\u00074wb\u00d8\u00da\u0014\u00bb\u00f0F"
                + "\u00c8z\u00b95\u0009*\u0001\u00c8\u0081\u00bd\u0008\u0011\u00b8\u00f8Q\u000fz.\u00b0"
                + "A\u0091\u0080\u0094\uffde\uffdd\uff8f\u001b\uff08\uff8e\u00bb\uffba\u00a9\u00b6"
                + "\uffb1\u0015\u00c2\u0099\u00d3\u0008\u0085\u00cbb2I\u00afs\u00e6\u00abr\u009c\u0086"
                + "\u00ef\u00bb\u00bf\u008e\n\u00a5\u009c\u00abb;\nRF_\u0095\u00fd\u00a5\u00db\uff15"
                + "\uff87\uff80\u00f9\uff94;\uffdd\uff7b\uff8eL\u0095\u00c9X\u00e1A\u007f\u00a8\u0000"
                + "\u0019\u00d5\u001fS\u00fb%\u009b\u00df\u00ed=`0\u00fb\u00ff\u0094\u00ae\u00c6m\u0093"
                + "\u00a9\u00cd\u0011d_L\uff48\uff59w\u0080\u001b\u00c0\uff90\u00da\u00fa\u009f\u00f5y~"
                + "\u00f4\u008e\u00a611\u0013\u00e6\u001b\u0087\u00b6N~>\u00c4\\\u0009\u00fb%\u00cc"
                + "\u00b8\u00e9K\u009f3\u00b3\u00ba\u00be\u009f"
        };
        decodedStrings = new String[2];
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
        }
        charsetName = "UTF-8";
        salt = "resolver";
        separator = ".";
        hashToName = new ConcurrentHashMap();
        resultCache = new ConcurrentHashMap();
        hierarchyCache = new ConcurrentHashMap();
        classNameOverrides = new ConcurrentHashMap();
        populateDefaults(hashToName);
    }

    /**
     * Loads the two encoded mapping tables into the given map.
     */
    private static void populateDefaults(ConcurrentHashMap map) {
        // The tables load in this order, so an entry in the second table replaces one with the
        // same key from the first.
        loadEntries(map, decodeString(5713, 12305));
        loadEntries(map, decodeString(5712, -2570));
    }

    private static void populateGroupB(ConcurrentHashMap map) {
    }

    private static void populateGroupC(ConcurrentHashMap map) {
    }

    private static void populateGroupD(ConcurrentHashMap map) {
    }

    private static void populateGroupE(ConcurrentHashMap map) {
    }

    private static void populateGroupF(ConcurrentHashMap map) {
    }

    private static void populateGroupG(ConcurrentHashMap map) {
    }

    private static void populateGroupH(ConcurrentHashMap map) {
    }

    private static void populateGroupI(ConcurrentHashMap map) {
    }

    private static void populateGroupJ(ConcurrentHashMap map) {
    }

    private static void populateGroupK(ConcurrentHashMap map) {
    }

    /**
     * Parses mapping data from the encoded string into the hash table. Data
     * format: [nameLen][name][keyLen][key text in base-36].
     */
    private static void loadEntries(ConcurrentHashMap map, String data) {
        int length = data.length();
        int pos = 0;
        do {
            char nameLength = data.charAt(pos++);
            String name = data.substring(pos, pos + nameLength);
            pos += name.length();
            char keyLength = data.charAt(pos++);
            String key = data.substring(pos, pos + keyLength);
            pos += key.length();
            map.put(new BigInteger(key, 36), name);
        } while (pos < length);
    }

    /**
     * Remaps a type descriptor by substituting the class name with its mapped
     * name. Handles array descriptors and object types.
     */
    public static String remapDescriptor(String descriptor) {
        // Until the digest is set, every public resolver returns its input unchanged.
        if (digest == null) {
            return descriptor;
        }
        try {
            // The number of dimensions equals the index after the last '['. "[[I" gives dims 2 and
            // element "I", which is a primitive array and is returned unchanged.
            // "[Ljava/lang/String;" gives dims 1, and the L and ; are stripped before lookup.
            int dims = descriptor.lastIndexOf("[") + 1;
            String element = descriptor.substring(dims);
            if (dims > 0 && element.length() == 1) {
                return descriptor;
            }
            boolean isObject = false;
            if (element.charAt(0) == 'L' && element.charAt(element.length() - 1) == ';') {
                isObject = true;
                element = element.substring(1, element.length() - 1);
            }
            // A dotted name is looked up in slash form and converted back, so the caller gets the
            // same notation it passed in.
            boolean hasDots = element.indexOf('.') > -1;
            if (hasDots) {
                element = element.replace('.', '/');
            }
            // A class key is the internal name followed by one separator, with no member part.
            String resolved = resolveName(element + separator);
            if (resolved == null) {
                return descriptor;
            }
            if (hasDots) {
                resolved = resolved.replace('/', '.');
            }
            StringBuilder builder = new StringBuilder();
            for (int d = 0; d < dims; d++) {
                builder.append('[');
            }
            if (isObject) {
                builder.append('L');
            }
            builder.append(resolved);
            if (isObject) {
                builder.append(';');
            }
            return builder.toString();
        } catch (Throwable t) {
            return descriptor;
        }
    }

    /**
     * Resolves a method name to its mapped name by looking up the method's
     * class, name, and parameter types. Searches the class itself and its
     * hierarchy.
     */
    public static String resolveMethodName(String name, Class type, Class[] paramTypes) {
        if (digest != null && type != null) {
            try {
                String internal = type.getName().replace('.', '/');
                StringBuilder builder = new StringBuilder();
                // The method key is owner, separator, name, separator, then each parameter
                // followed by a separator, and the return type is not included. For foo(int,
                // String[]) on a.B, the key is "a/B" S "foo" S "int" S "[Ljava/lang/String;" S,
                // where S is the separator.
                builder.append(separator);
                builder.append(name);
                builder.append(separator);
                if (paramTypes != null && paramTypes.length > 0) {
                    for (int p = 0; p < paramTypes.length; p++) {
                        builder.append(mapClassName(paramTypes[p]));
                        builder.append(separator);
                    }
                }
                String suffix = builder.toString();
                String found = resolveName(internal + suffix);
                if (found != null) {
                    return found;
                }
                // Only the part after the owner is reused, so each supertype is tried with its own
                // internal name in front.
                String inherited = resolveInHierarchy(type, suffix);
                if (inherited == null) {
                    return name;
                }
                return inherited;
            } catch (Throwable t) {
                return name;
            }
        }
        return name;
    }

    /**
     * Resolves a field name to its mapped name, searching the class and its
     * hierarchy; returns the given name when nothing is found or on error.
     */
    public static String resolveFieldName(Class type, String name) {
        if (digest != null && type != null) {
            try {
                String internal = type.getName().replace('.', '/');
                // A field key has no trailing separator, so it never equals the key of a
                // no-argument method with the same name.
                String suffix = separator + name;
                String found = resolveName(internal + suffix);
                if (found != null) {
                    return found;
                }
                String inherited = resolveInHierarchy(type, suffix);
                if (inherited == null) {
                    return name;
                }
                return inherited;
            } catch (Throwable t) {
                return name;
            }
        }
        return name;
    }

    /**
     * Core resolution method. Takes a lookup key, computes its digest, looks
     * it up in the hash-to-name table, and decrypts the result using a salted
     * XOR cipher. Uses a cache to avoid redundant digest computation.
     */
    private static synchronized String resolveName(String key) {
        String cached = (String) resultCache.get(key);
        // Only a null result, meaning a key never seen before, reaches the digest. Both a cached
        // hit and a cached miss skip it.
        if (cached == null) {
            // The digest instance is shared by every lookup, so this method is synchronized, and
            // reset discards any state left by an earlier call before this key is hashed.
            digest.reset();
            try {
                // If the charset is not supported, the exception is swallowed and the digest
                // covers no bytes.
                digest.update(key.getBytes(charsetName));
            } catch (UnsupportedEncodingException e) {
            }
            byte[] hash = digest.digest();
            // The digest is read as a signed two's-complement number, so a hash whose first byte
            // has its high bit set becomes negative. The base-36 keys loaded by loadEntries must
            // carry a leading minus sign for such hashes, or they will never match.
            cached = (String) hashToName.get(new BigInteger(hash));
            if (cached != null) {
                cached = decodeWithDigest(key, cached);
                resultCache.put(key, cached);
            } else {
                // A miss is cached as the empty-string constant, so later lookups of the same key
                // skip hashing. The check below tells a cached miss apart by reference comparison
                // with that same constant.
                resultCache.put(key, "");
            }
        }
        if (cached == "") {
            return null;
        }
        return cached;
    }

    /**
     * Decrypts an encoded name using a digest derived from the lookup key
     * plus a salt. Uses XOR with cycling key bytes over the input characters.
     */
    private static String decodeWithDigest(String key, String encoded) {
        digest.reset();
        byte[] saltBytes = null;
        try {
            // The XOR key is derived from the lookup key plus the salt, so a stored entry only
            // decodes correctly when it is reached through the key whose digest selected it.
            saltBytes = (key + salt).getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
        }
        digest.update(saltBytes);
        byte[] keyBytes = digest.digest();
        char[] chars = encoded.toCharArray();
        StringBuilder builder = new StringBuilder(chars.length);
        for (int i = 0; i < chars.length; i++) {
            // The key repeats every keyBytes.length characters: with a 20-byte digest, character
            // 20 reuses byte 0.
            byte mask = keyBytes[i % keyBytes.length];
            // The byte mask is widened to char with sign extension, so a negative byte such as -1
            // XORs as 0xFFFF and flips the high byte of the character too. The encoded names must
            // have been produced with the same widening.
            builder.append((char) (chars[i] ^ (char) mask));
        }
        return builder.toString();
    }

    /**
     * Searches the class hierarchy (superclasses and interfaces) for a
     * resolvable name. Used as a fallback when direct resolution fails.
     */
    private static String resolveInHierarchy(Class type, String suffix) {
        ArrayList list = getHierarchy(type);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String owner = (String) list.get(i);
            // The first supertype that resolves wins, and the rest are not tried.
            String found = resolveName(owner + suffix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Maps a class to its override name if one exists, otherwise returns the
     * class name with dots replaced by slashes.
     */
    private static String mapClassName(Class type) {
        // Overrides are checked before the default internal name. A null parameter type throws
        // here, and the caller's catch then returns the original name.
        if (classNameOverrides.containsKey(type)) {
            return (String) classNameOverrides.get(type);
        }
        return type.getName().replace('.', '/');
    }

    /**
     * Returns the type hierarchy (superclasses + interfaces) for a class,
     * cached by class name for reuse.
     */
    private static ArrayList getHierarchy(Class type) {
        // The cache is keyed by class name, so the list is built once per name and reused by every
        // later member lookup.
        String name = type.getName();
        ArrayList list = (ArrayList) hierarchyCache.get(name);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        collectSupertypes(type, list, new ConcurrentHashMap());
        hierarchyCache.put(name, list);
        return list;
    }

    /**
     * Recursively collects all superclasses and interfaces into the list,
     * tracking visited types to avoid duplicates.
     */
    private static void collectSupertypes(Class type, ArrayList list, ConcurrentHashMap seen) {
        // The superclass chain is walked depth-first before this type's own interfaces. For C
        // extends B implements I, the list is B, then B's supertypes, then I. This order decides
        // which supertype's mapping wins when several of them match.
        Class superclass = type.getSuperclass();
        if (superclass != null && !seen.containsKey(superclass)) {
            list.add(internalName(superclass));
            seen.put(superclass, superclass);
            collectSupertypes(superclass, list, seen);
        }
        Class[] interfaces = type.getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            Class iface = interfaces[i];
            // The seen map keeps an interface shared by several supertypes from being listed or
            // walked more than once.
            if (!seen.containsKey(iface)) {
                list.add(internalName(iface));
                seen.put(iface, iface);
                collectSupertypes(iface, list, seen);
            }
        }
    }

    /**
     * Returns the JVM internal form of a class name (dots replaced with 
     * slashes).
     */
    private static String internalName(Class type) {
        return type.getName().replace('.', '/');
    }

    /**
     * Decodes the encoded string in the slot selected by key, seeding the two
     * XOR streams from packed, and caches the result.
     */
    private static String decodeString(int key, int packed) {
        // The slot is the key XOR 0x1650, kept to 16 bits: 5713 selects slot 1 and 5712 selects
        // slot 0. The packed argument only matters on the first call for a slot, because the
        // result is cached afterwards.
        int slot = (key ^ 0x1650) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            // The shift is chosen from the low byte of the still-encoded first character. This
            // happens before the loop, which then decodes that character as well. Value 255 falls
            // to the default.
            switch (chars[0] & 0xff) {
                case 0: shift = 191; break;
                case 1: shift = 95; break;
                case 2: shift = 26; break;
                case 3: shift = 209; break;
                case 4: shift = 121; break;
                case 5: shift = 7; break;
                case 6: shift = 103; break;
                case 7: shift = 57; break;
                case 8: shift = 60; break;
                case 9: shift = 233; break;
                case 10: shift = 249; break;
                case 11: shift = 44; break;
                case 12: shift = 196; break;
                case 13: shift = 231; break;
                case 14: shift = 162; break;
                case 15: shift = 131; break;
                case 16: shift = 215; break;
                case 17: shift = 194; break;
                case 18: shift = 200; break;
                case 19: shift = 168; break;
                case 20: shift = 119; break;
                case 21: shift = 97; break;
                case 22: shift = 70; break;
                case 23: shift = 138; break;
                case 24: shift = 83; break;
                case 25: shift = 13; break;
                case 26: shift = 114; break;
                case 27: shift = 8; break;
                case 28: shift = 238; break;
                case 29: shift = 3; break;
                case 30: shift = 211; break;
                case 31: shift = 218; break;
                case 32: shift = 10; break;
                case 33: shift = 39; break;
                case 34: shift = 74; break;
                case 35: shift = 63; break;
                case 36: shift = 228; break;
                case 37: shift = 25; break;
                case 38: shift = 147; break;
                case 39: shift = 195; break;
                case 40: shift = 62; break;
                case 41: shift = 86; break;
                case 42: shift = 17; break;
                case 43: shift = 5; break;
                case 44: shift = 202; break;
                case 45: shift = 251; break;
                case 46: shift = 64; break;
                case 47: shift = 247; break;
                case 48: shift = 192; break;
                case 49: shift = 48; break;
                case 50: shift = 41; break;
                case 51: shift = 51; break;
                case 52: shift = 143; break;
                case 53: shift = 193; break;
                case 54: shift = 20; break;
                case 55: shift = 254; break;
                case 56: shift = 24; break;
                case 57: shift = 145; break;
                case 58: shift = 96; break;
                case 59: shift = 30; break;
                case 60: shift = 213; break;
                case 61: shift = 165; break;
                case 62: shift = 6; break;
                case 63: shift = 149; break;
                case 64: shift = 32; break;
                case 65: shift = 199; break;
                case 66: shift = 159; break;
                case 67: shift = 153; break;
                case 68: shift = 55; break;
                case 69: shift = 98; break;
                case 70: shift = 0; break;
                case 71: shift = 236; break;
                case 72: shift = 87; break;
                case 73: shift = 219; break;
                case 74: shift = 205; break;
                case 75: shift = 93; break;
                case 76: shift = 36; break;
                case 77: shift = 89; break;
                case 78: shift = 170; break;
                case 79: shift = 9; break;
                case 80: shift = 124; break;
                case 81: shift = 23; break;
                case 82: shift = 137; break;
                case 83: shift = 240; break;
                case 84: shift = 123; break;
                case 85: shift = 47; break;
                case 86: shift = 148; break;
                case 87: shift = 175; break;
                case 88: shift = 40; break;
                case 89: shift = 252; break;
                case 90: shift = 142; break;
                case 91: shift = 185; break;
                case 92: shift = 203; break;
                case 93: shift = 80; break;
                case 94: shift = 90; break;
                case 95: shift = 37; break;
                case 96: shift = 118; break;
                case 97: shift = 101; break;
                case 98: shift = 85; break;
                case 99: shift = 152; break;
                case 100: shift = 66; break;
                case 101: shift = 184; break;
                case 102: shift = 146; break;
                case 103: shift = 11; break;
                case 104: shift = 65; break;
                case 105: shift = 179; break;
                case 106: shift = 133; break;
                case 107: shift = 155; break;
                case 108: shift = 67; break;
                case 109: shift = 110; break;
                case 110: shift = 79; break;
                case 111: shift = 75; break;
                case 112: shift = 173; break;
                case 113: shift = 99; break;
                case 114: shift = 230; break;
                case 115: shift = 84; break;
                case 116: shift = 43; break;
                case 117: shift = 220; break;
                case 118: shift = 241; break;
                case 119: shift = 140; break;
                case 120: shift = 186; break;
                case 121: shift = 78; break;
                case 122: shift = 198; break;
                case 123: shift = 139; break;
                case 124: shift = 187; break;
                case 125: shift = 154; break;
                case 126: shift = 172; break;
                case 127: shift = 29; break;
                case 128: shift = 243; break;
                case 129: shift = 113; break;
                case 130: shift = 38; break;
                case 131: shift = 76; break;
                case 132: shift = 237; break;
                case 133: shift = 1; break;
                case 134: shift = 255; break;
                case 135: shift = 197; break;
                case 136: shift = 135; break;
                case 137: shift = 229; break;
                case 138: shift = 45; break;
                case 139: shift = 128; break;
                case 140: shift = 34; break;
                case 141: shift = 92; break;
                case 142: shift = 82; break;
                case 143: shift = 161; break;
                case 144: shift = 129; break;
                case 145: shift = 201; break;
                case 146: shift = 15; break;
                case 147: shift = 250; break;
                case 148: shift = 207; break;
                case 149: shift = 125; break;
                case 150: shift = 49; break;
                case 151: shift = 116; break;
                case 152: shift = 177; break;
                case 153: shift = 109; break;
                case 154: shift = 141; break;
                case 155: shift = 183; break;
                case 156: shift = 27; break;
                case 157: shift = 188; break;
                case 158: shift = 56; break;
                case 159: shift = 31; break;
                case 160: shift = 214; break;
                case 161: shift = 210; break;
                case 162: shift = 156; break;
                case 163: shift = 169; break;
                case 164: shift = 19; break;
                case 165: shift = 35; break;
                case 166: shift = 107; break;
                case 167: shift = 216; break;
                case 168: shift = 126; break;
                case 169: shift = 242; break;
                case 170: shift = 71; break;
                case 171: shift = 54; break;
                case 172: shift = 42; break;
                case 173: shift = 160; break;
                case 174: shift = 122; break;
                case 175: shift = 151; break;
                case 176: shift = 239; break;
                case 177: shift = 72; break;
                case 178: shift = 221; break;
                case 179: shift = 12; break;
                case 180: shift = 112; break;
                case 181: shift = 108; break;
                case 182: shift = 77; break;
                case 183: shift = 212; break;
                case 184: shift = 127; break;
                case 185: shift = 222; break;
                case 186: shift = 104; break;
                case 187: shift = 130; break;
                case 188: shift = 227; break;
                case 189: shift = 167; break;
                case 190: shift = 223; break;
                case 191: shift = 105; break;
                case 192: shift = 73; break;
                case 193: shift = 208; break;
                case 194: shift = 190; break;
                case 195: shift = 21; break;
                case 196: shift = 248; break;
                case 197: shift = 88; break;
                case 198: shift = 28; break;
                case 199: shift = 136; break;
                case 200: shift = 246; break;
                case 201: shift = 206; break;
                case 202: shift = 115; break;
                case 203: shift = 102; break;
                case 204: shift = 189; break;
                case 205: shift = 144; break;
                case 206: shift = 171; break;
                case 207: shift = 50; break;
                case 208: shift = 245; break;
                case 209: shift = 235; break;
                case 210: shift = 14; break;
                case 211: shift = 164; break;
                case 212: shift = 217; break;
                case 213: shift = 61; break;
                case 214: shift = 69; break;
                case 215: shift = 166; break;
                case 216: shift = 158; break;
                case 217: shift = 157; break;
                case 218: shift = 134; break;
                case 219: shift = 81; break;
                case 220: shift = 163; break;
                case 221: shift = 91; break;
                case 222: shift = 120; break;
                case 223: shift = 253; break;
                case 224: shift = 150; break;
                case 225: shift = 117; break;
                case 226: shift = 94; break;
                case 227: shift = 100; break;
                case 228: shift = 225; break;
                case 229: shift = 22; break;
                case 230: shift = 178; break;
                case 231: shift = 174; break;
                case 232: shift = 33; break;
                case 233: shift = 52; break;
                case 234: shift = 132; break;
                case 235: shift = 4; break;
                case 236: shift = 204; break;
                case 237: shift = 224; break;
                case 238: shift = 68; break;
                case 239: shift = 181; break;
                case 240: shift = 232; break;
                case 241: shift = 226; break;
                case 242: shift = 106; break;
                case 243: shift = 18; break;
                case 244: shift = 180; break;
                case 245: shift = 46; break;
                case 246: shift = 58; break;
                case 247: shift = 2; break;
                case 248: shift = 111; break;
                case 249: shift = 176; break;
                case 250: shift = 59; break;
                case 251: shift = 244; break;
                case 252: shift = 182; break;
                case 253: shift = 234; break;
                case 254: shift = 53; break;
                default: shift = 16; break;
            }
            // Each stream seed is one byte of packed minus the shift, kept in 0..255. For example,
            // packed 0x1234 with shift 0x40 gives lo = 0x34 - 0x40 + 256 = 244 and hi = 0x12 -
            // 0x40 + 256 = 210.
            int lo = (packed & 0xff) - shift;
            if (lo < 0) {
                lo += 256;
            }
            int hi = ((packed & 0xffff) >>> 8) - shift;
            if (hi < 0) {
                hi += 256;
            }
            for (int pos = 0; pos < chars.length; pos++) {
                if (pos % 2 == 0) {
                    chars[pos] = (char) (chars[pos] ^ lo);
                    // The stream for even positions is rotated right by 3 within 8 bits and then
                    // mixed with the character just decoded. Every later even position therefore
                    // depends on all earlier decoded even characters, and decoding must run
                    // strictly from left to right.
                    lo = ((lo >>> 3 | lo << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[pos] = (char) (chars[pos] ^ hi);
                    hi = ((hi >>> 3 | hi << 5) ^ chars[pos]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }
}
