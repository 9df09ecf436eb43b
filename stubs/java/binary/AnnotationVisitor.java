// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationVisitor: receives one annotation's parts.
package binary;

public interface AnnotationVisitor {
}
