package z6;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

/**
 * Holds a generic Type together with its raw class; equality depends only on the type held in b.
 */
public class a_2<T> {
  public a_2(Type type) {
    this.b = $Gson$Types.canonicalize(Objects.requireNonNull(type));
    // Unchecked cast: the raw class is taken from the stored type b, not from the argument.
    this.a = (Class<? super T>) $Gson$Types.getRawType(this.b);
    this.c = this.b.hashCode();
  }

  /**
   * Reads the type argument from the generic superclass of an anonymous subclass.
   */
  @SuppressWarnings("unchecked")
  public a_2() {
    // Works only from a subclass such as new a_2<List<String>>() {}; a direct instance sees Object
    // as its superclass and fails below.
    Type superclass = getClass().getGenericSuperclass();
    if (superclass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }

    // Only the first type argument is read.
    this.b = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    this.a = (Class<? super T>) $Gson$Types.getRawType(this.b);
    // Computed once; b is final, so the hash never changes.
    this.c = this.b.hashCode();
  }

  /**
   * The raw (non-generic) class of the type.
   */
  public final Class<? super T> a;

  /**
   * The canonicalized type.
   */
  public final Type b;

  /**
   * Cached hash code of the type.
   */
  public final int c;

  @Override
  public final boolean equals(Object o) {
    return o instanceof a_2<?>
        && $Gson$Types.equals(b, ((a_2<?>) o).b);
  }

  @Override
  public final int hashCode() {
    return this.c;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(b);
  }
}
