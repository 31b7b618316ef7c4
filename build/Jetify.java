// Jetifies the classes of an AAR built against the old Android support library, as the Android
// Gradle plugin's jetifier would: their references to support classes become the androidx classes
// the app uses. Run by unpack-aars.sh: java -cp <asm, asm-commons> Jetify.java <class folder>
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

public class Jetify {
    public static void main(String[] args) throws Exception {
        SimpleRemapper remapper = new SimpleRemapper(Map.of(
                "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
                "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
                "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
                "android/support/annotation/NonNull", "androidx/annotation/NonNull",
                "android/support/annotation/Nullable", "androidx/annotation/Nullable",
                "android/support/annotation/RequiresApi", "androidx/annotation/RequiresApi"));
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
