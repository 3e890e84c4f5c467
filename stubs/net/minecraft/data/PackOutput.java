// Stand-in for Minecraft's PackOutput (Minecraft can't be had here): where generated files go.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public PathProvider createPathProvider(Target target, String kind) {
        return new PathProvider(outputFolder.resolve(target.directory), kind);
    }

    /**
     * Only DATA_PACK exists in this stub, whereas Minecraft's Target also has RESOURCE_PACK and
     * REPORTS.
     */
    public enum Target {
        DATA_PACK("data");

        final String directory;

        Target(String directory) {
            this.directory = directory;
        }
    }

    public static class PathProvider {
        private final Path root;
        private final String kind;

        PathProvider(Path root, String kind) {
            this.root = root;
            this.kind = kind;
        }

        /** <root>/<namespace>/<kind>/<path>.json */
        public Path json(ResourceLocation location) {
            return root.resolve(location.namespace()).resolve(kind).resolve(location.path() + ".json");
        }
    }
}
