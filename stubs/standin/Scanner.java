// Stand-in for FML's class scan: reads the annotations of every class under the mod's class
// folder with asm, without loading the classes.
package standin;

import net.minecraftforge.forgespi.language.ModFileScanData;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

class Scanner {
	static ModFileScanData scan(Path root) throws IOException {
		ModFileScanData data = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
				try (InputStream in = Files.newInputStream(f)) {
					new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
						Type owner;

						@Override
						public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
							owner = Type.getObjectType(name);
						}

						@Override
						public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
							return collect(data, desc, ElementType.TYPE, owner, owner.getClassName());
						}

						// Method annotations are not collected, unlike FML's scan, which records
						// them too.
						@Override
						public FieldVisitor visitField(int access, String name, String desc, String signature, Object value) {
							return new FieldVisitor(Opcodes.ASM9) {
								@Override
								public AnnotationVisitor visitAnnotation(String adesc, boolean visible) {
									return collect(data, adesc, ElementType.FIELD, owner, name);
								}
							};
						}
					}, ClassReader.SKIP_CODE);
				}
			}
		}
		return data;
	}

	private static AnnotationVisitor collect(ModFileScanData data, String desc, ElementType target, Type owner, String member) {
		Map<String, Object> values = new HashMap<>();
		data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(desc), target, owner, member, values));
		// Array and nested annotation values are dropped, and an enum value is kept as its bare
		// constant name. FML's scan keeps arrays and wraps enum values in a holder.
		return new AnnotationVisitor(Opcodes.ASM9) {
			@Override
			public void visit(String name, Object value) {
				values.put(name, value);
			}

			@Override
			public void visitEnum(String name, String edesc, String value) {
				values.put(name, value);
			}
		};
	}
}
