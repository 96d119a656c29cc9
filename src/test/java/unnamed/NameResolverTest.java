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
}
