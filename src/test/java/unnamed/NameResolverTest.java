package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import org.junit.Test;

public class NameResolverTest {

    @Test
    public void remapDescriptorMapsClassName() {
        assertEquals("Ljava/util/ResizableArrayList;", NameResolver.remapDescriptor("Ljava/util/ArrayList;"));
    }

    @Test
    public void resolveMethodNameMapsByOwnerNameAndParameters() {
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
        assertEquals("java.util.ResizableArrayList", NameResolver.remapDescriptor("java.util.ArrayList"));
    }

    @Test
    public void remapDescriptorLeavesPrimitiveUnmappedAndMalformedAlone() {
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
        assertEquals("getChars", NameResolver.resolveMethodName("getChars", String.class, new Class[] {int.class, int.class}));
        assertEquals("size", NameResolver.resolveMethodName("size", null, new Class[0]));
        assertEquals("size", NameResolver.resolveMethodName("size", ArrayList.class, new Class[] {null}));
        assertEquals("clear", NameResolver.resolveMethodName("clear", ArrayList.class, new Class[0]));
        assertEquals("clear", NameResolver.resolveMethodName("clear", ArrayList.class, new Class[0]));
    }

    @Test
    public void resolveFieldNameSearchesHierarchy() {
        assertEquals("structuralChanges", NameResolver.resolveFieldName(ArrayList.class, "modCount"));
        assertEquals("elementData", NameResolver.resolveFieldName(ArrayList.class, "elementData"));
    }
}
