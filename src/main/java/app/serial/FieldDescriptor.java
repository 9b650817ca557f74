/*
 * Value object that names one field plus a map of extra properties, compared by both parts.
 */
package app.serial;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
   public final String name;
   public final Map<?, ?> properties;

   public FieldDescriptor(Map<?, ?> properties, String name) {
      this.name = name;
      this.properties = properties;
   }

   /**
    * Builds a descriptor with no properties, so two descriptors made this way are equal exactly
    * when their names are.
    */
   public static FieldDescriptor forName(String name) {
      return new FieldDescriptor(Collections.emptyMap(), name);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof FieldDescriptor)) return false;
      FieldDescriptor that = (FieldDescriptor) other;
      String otherName = that.name;
      // A null name throws NullPointerException here and in hashCode.
      return name.equals(otherName) && properties.equals(that.properties);
   }


   @Override
   public final int hashCode() {
      // Matches equals by mixing both parts; for forName("a") the empty map hashes to 0, so the
      // result is 97 * 31 = 3007.
      return properties.hashCode() + name.hashCode() * 31;
   }


   @Override
   public final String toString() {
      // Prints only the property values, not their keys.
      return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
   }
}
