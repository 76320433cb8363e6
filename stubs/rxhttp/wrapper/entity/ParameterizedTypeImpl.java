/* Stand-in for RxHttp's ParameterizedTypeImpl: builds a generic type such as Response<T> or List<T> at run time. */
package rxhttp.wrapper.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {

    private final Type rawType;
    private final Type[] typeArguments;

    private ParameterizedTypeImpl(Type rawType, Type[] typeArguments) {
        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    /** The type raw&lt;arg&gt;, for example get(List.class, String.class) is List&lt;String&gt;. */
    public static ParameterizedTypeImpl get(Type rawType, Type typeArgument) {
        return new ParameterizedTypeImpl(rawType, new Type[]{typeArgument});
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType other = (ParameterizedType) o;
        return rawType.equals(other.getRawType())
                && other.getOwnerType() == null
                && Arrays.equals(typeArguments, other.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        // Same formula as the JDK's own ParameterizedType (owner hash 0 for a null owner).
        return Arrays.hashCode(typeArguments) ^ Objects.hashCode(rawType);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(rawType.getTypeName()).append('<');
        for (int i = 0; i < typeArguments.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(typeArguments[i].getTypeName());
        }
        return sb.append('>').toString();
    }
}
