// Stand-in for ikidou TypeBuilder (com.github.ikidou:TypeBuilder, not served): builds generic types at run time,
// e.g. newInstance(ResponseObject.class).beginSubType(List.class).addTypeParam(cls).endSubType().build() gives
// ResponseObject<List<cls>> as a java.lang.reflect.ParameterizedType that Gson reads.
package ikidou.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * This stub has no wildcard type arguments: the library's addTypeParamExtends and
 * addTypeParamSuper are not here.
 */
public class TypeBuilder {

    private final TypeBuilder parent;
    private final Class<?> raw;
    private final List<Type> args = new ArrayList<>();

    private TypeBuilder(Class<?> raw, TypeBuilder parent) {
        if (raw == null) {
            throw new NullPointerException("raw type");
        }
        this.raw = raw;
        this.parent = parent;
    }

    public static TypeBuilder newInstance(Class<?> raw) {
        return new TypeBuilder(raw, null);
    }

    /** Starts a type argument that is itself generic; endSubType closes it. */
    public TypeBuilder beginSubType(Class<?> raw) {
        return new TypeBuilder(raw, this);
    }

    public TypeBuilder endSubType() {
        if (parent == null) {
            throw new IllegalStateException("endSubType() without beginSubType()");
        }
        parent.addTypeParam(build());
        return parent;
    }

    public TypeBuilder addTypeParam(Class<?> clazz) {
        return addTypeParam((Type) clazz);
    }

    public TypeBuilder addTypeParam(Type type) {
        if (type == null) {
            throw new NullPointerException("type argument");
        }
        args.add(type);
        return this;
    }

    public Type build() {
        if (args.isEmpty()) {
            return raw;
        }
        if (raw.getTypeParameters().length != args.size()) {
            throw new IllegalStateException(raw.getName() + " takes " + raw.getTypeParameters().length
                    + " type arguments, got " + args.size());
        }
        return new ParameterizedTypeImpl(raw, args.toArray(new Type[0]),
                raw.isMemberClass() ? raw.getDeclaringClass() : null);
    }

    private static final class ParameterizedTypeImpl implements ParameterizedType {
        private final Class<?> raw;
        private final Type[] args;
        private final Type owner;

        ParameterizedTypeImpl(Class<?> raw, Type[] args, Type owner) {
            this.raw = raw;
            this.args = args;
            this.owner = owner;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return args.clone();
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            return owner;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType that = (ParameterizedType) o;
            return raw.equals(that.getRawType()) && Objects.equals(owner, that.getOwnerType())
                    && Arrays.equals(args, that.getActualTypeArguments());
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(args) ^ raw.hashCode() ^ Objects.hashCode(owner);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(raw.getTypeName()).append('<');
            for (int i = 0; i < args.length; i++) {
                sb.append(i > 0 ? ", " : "").append(args[i].getTypeName());
            }
            return sb.append('>').toString();
        }
    }
}
