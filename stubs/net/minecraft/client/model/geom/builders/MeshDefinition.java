// Stand-in for the game's MeshDefinition: holds the root of a mesh's part tree.
package net.minecraft.client.model.geom.builders;

import java.util.List;
import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(List.of(), PartPose.offset(0.0F, 0.0F, 0.0F));

    public PartDefinition getRoot() { return root; }
}
