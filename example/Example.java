/*
 * Gives NameResolver one input its tests show renamed and one they show left alone for each lookup
 * kind, so each printed pair sets a mapped result beside an unchanged one.
 */
import unnamed.NameResolver;

/**
 * Calls each of the three resolvers on a mapped and an unmapped input and prints what comes back.
 */
public class Example {
    public static void main(String[] args) {
        // The leading bracket is kept, and only the class name inside the L...; wrapper is
        // remapped.
        System.out.println(NameResolver.remapDescriptor("[Ljava/util/ArrayList;"));
        System.out.println(NameResolver.remapDescriptor("Ljava/lang/Integer;"));
        System.out.println(NameResolver.resolveMethodName("size", java.util.ArrayList.class, new Class[0]));
        System.out.println(NameResolver.resolveMethodName("clear", java.util.ArrayList.class, new Class[0]));
        System.out.println(NameResolver.resolveFieldName(java.util.ArrayList.class, "modCount"));
        System.out.println(NameResolver.resolveFieldName(java.util.ArrayList.class, "elementData"));
    }
}
