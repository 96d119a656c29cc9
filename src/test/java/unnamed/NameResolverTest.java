/*
 * Checks NameResolver's three lookups against fixed expected strings: descriptor remapping, method
 * renaming keyed on owner, name and parameter types, and field renaming. Each lookup is tried with
 * hits, misses and degenerate inputs, and a miss must give the input name back unchanged. The last
 * test loads fresh copies of the class in separate loaders and drives each copy from four threads
 * at once, requiring every thread to keep getting the mapped answers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.Test;

public class NameResolverTest {

    @Test
    public void remapDescriptorMapsClassName() {
        assertEquals("Ljava/util/ResizableArrayList;", NameResolver.remapDescriptor("Ljava/util/ArrayList;"));
    }

    @Test
    public void resolveMethodNameMapsByOwnerNameAndParameters() {
        // Parameter types and their order are part of the key, so this exact four-element array is
        // what selects the rename.
        Class[] params = {int.class, int.class, char[].class, int.class};
        assertEquals("copyChars", NameResolver.resolveMethodName("getChars", String.class, params));
    }

    @Test
    public void resolveFieldNameMapsField() {
        assertEquals("count", NameResolver.resolveFieldName(ArrayList.class, "size"));
    }

    // The job tests above also cover a negative-digest key (ArrayList), a positive one (getChars)
    // and a name longer than the 20-byte digest (ResizableArrayList).
    @Test
    public void secondTableReplacesFirstOnSharedKey() {
        assertEquals("Ljava/lang/Text;", NameResolver.remapDescriptor("Ljava/lang/String;"));
    }

    @Test
    public void remapDescriptorKeepsArrayDimensionsAndDottedNotation() {
        assertEquals("[[Ljava/util/ResizableArrayList;", NameResolver.remapDescriptor("[[Ljava/util/ArrayList;"));
        // A dotted name with no L...; wrapper is also remapped, and its dots stay dots.
        assertEquals("java.util.ResizableArrayList", NameResolver.remapDescriptor("java.util.ArrayList"));
    }

    @Test
    public void remapDescriptorLeavesPrimitiveUnmappedAndMalformedAlone() {
        // A primitive array has no class name to look up, so it comes back as given.
        assertEquals("[I", NameResolver.remapDescriptor("[I"));
        assertEquals("Ljava/lang/Integer;", NameResolver.remapDescriptor("Ljava/lang/Integer;"));
        assertEquals("", NameResolver.remapDescriptor(""));
    }

    @Test
    public void resolveMethodNameSearchesSuperclassChainBeforeInterfaces() {
        assertEquals("elementCount", NameResolver.resolveMethodName("size", ArrayList.class, new Class[0]));
    }

    @Test
    public void resolveMethodNameGivesNameBackWhenNothingMaps() {
        // Only two of the four parameter types from the mapped getChars key are given, so no entry
        // matches.
        assertEquals("getChars", NameResolver.resolveMethodName("getChars", String.class, new Class[] {int.class, int.class}));
        assertEquals("size", NameResolver.resolveMethodName("size", null, new Class[0]));
        assertEquals("size", NameResolver.resolveMethodName("size", ArrayList.class, new Class[] {null}));
        assertEquals("clear", NameResolver.resolveMethodName("clear", ArrayList.class, new Class[0]));
        assertEquals("clear", NameResolver.resolveMethodName("clear", ArrayList.class, new Class[0]));
    }

    @Test
    public void resolveFieldNameSearchesHierarchy() {
        // modCount is declared in AbstractList, not ArrayList, so this hit depends on the lookup
        // climbing to the superclass.
        assertEquals("structuralChanges", NameResolver.resolveFieldName(ArrayList.class, "modCount"));
        assertEquals("elementData", NameResolver.resolveFieldName(ArrayList.class, "elementData"));
    }

    // Each round loads a fresh copy of the class, so its cache is empty and threads hash at once.
    @Test
    public void concurrentLookupsAllResolve() throws Exception {
        // The compiled classes' location becomes the only search path for each isolated loader.
        URL classes = NameResolver.class.getProtectionDomain().getCodeSource().getLocation();
        for (int round = 0; round < 20; round++) {
            // With a null parent, the loader cannot delegate to the application loader, so it
            // defines its own NameResolver with fresh static state.
            Class<?> fresh = new URLClassLoader(new URL[] {classes}, null).loadClass(NameResolver.class.getName());
            // The fresh copy is a different Class from the imported NameResolver, so it can only
            // be called through reflection.
            final Method method = fresh.getMethod("resolveMethodName", String.class, Class.class, Class[].class);
            final Method descriptor = fresh.getMethod("remapDescriptor", String.class);
            final CountDownLatch start = new CountDownLatch(1);
            ExecutorService pool = Executors.newFixedThreadPool(4);
            List<Future<String>> results = new ArrayList<>();
            for (int t = 0; t < 4; t++) {
                final int thread = t;
                results.add(pool.submit(new Callable<String>() {
                    public String call() throws Exception {
                        start.await();
                        String seen = "";
                        for (int i = 0; i < 200; i++) {
                            // Each thread asks for descriptors no table holds, mixing misses in
                            // with the mapped lookups below.
                            descriptor.invoke(null, "Lp/C" + thread + "_" + i + ";");
                            seen = method.invoke(null, "size", ArrayList.class, new Class[0]) + " "
                                + descriptor.invoke(null, "Ljava/util/ArrayList;");
                            // Stops at the first wrong pair, so the returned string is the one
                            // that failed.
                            if (!seen.equals("elementCount Ljava/util/ResizableArrayList;")) {
                                break;
                            }
                        }
                        return seen;
                    }
                }));
            }
            start.countDown();
            pool.shutdown();
            for (Future<String> result : results) {
                // get also rethrows any exception from invoke, so an error in a thread fails the
                // test too.
                assertEquals("elementCount Ljava/util/ResizableArrayList;", result.get());
            }
        }
    }
}
