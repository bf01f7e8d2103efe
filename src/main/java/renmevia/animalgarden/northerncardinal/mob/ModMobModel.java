/*
 * Defines the geometry of an animated model and replays its animations each frame. createBodyLayer
 * builds the part tree and a 64x64 texture layout. The constructor expects a root with exactly the
 * same part names, and it walks that tree to keep handles to the named groups. setupAnim casts the
 * render state's entity to ModMob, plays each of that entity's animation states against a matching
 * MobAnimations definition, and then applies a flying animation driven by position and speed.
 * animateWalk turns a position and a speed into a time value and a weight for animate.
 */
package renmevia.animalgarden.northerncardinal.mob;

import renmevia.newaquariuslibs.animations.AnimationDefinition;
import renmevia.newaquariuslibs.entity.renderer.model.DefaultAnimatedModel;
import renmevia.newaquariuslibs.helper.ModMobRenderState;
import renmevia.newaquariuslibs.helper.RegisterFunctions;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class ModMobModel extends DefaultAnimatedModel {
    public static final ModelLayerLocation LAYER_LOCATION = RegisterFunctions.createLayer("animalgarden_northerncardinal", "mob");
	/**
	 * Top group under the model root. Head and body both hang from it, so any pose on it moves the
	 * whole model.
	 */
	private final ModelPart rootz;
	private final ModelPart head;
	private final ModelPart leftEye;
	private final ModelPart rightEye;
	private final ModelPart mouthPart;
	private final ModelPart topBeak;
	private final ModelPart bottomBeak;
	private final ModelPart crestFeathers;
	private final ModelPart crestFeather1;
	private final ModelPart crestFeather2;
	private final ModelPart crestFeather3;
	private final ModelPart crestFeather4;
	private final ModelPart crestFeather5;
	private final ModelPart crestFeather6;
	private final ModelPart body;
	private final ModelPart realBody;
	private final ModelPart rightWing;
	private final ModelPart leftWing;
	private final ModelPart tail;
	private final ModelPart leftLeg;
	private final ModelPart leftLegFinger1;
	private final ModelPart leftLegFinger2;
	private final ModelPart leftLegFinger3;
	private final ModelPart leftLegFinger4;
	private final ModelPart rightLeg;
	private final ModelPart rightLegFinger1;
	private final ModelPart rightLegFinger2;
	private final ModelPart rightLegFinger3;
	private final ModelPart rightLegFinger4;

	/**
	 * Each lookup goes through its parent field, mirroring the tree built in createBodyLayer. A
	 * name changed in only one of the two places breaks construction. The cube_r children are not
	 * stored; they move only through the group that owns them.
	 */
	public ModMobModel(ModelPart root) {
		super(root);
		// modelroot() is the root passed to super, and rootz must be its direct child.
		this.rootz = this.modelroot().getChild("rootz");
		this.head = this.rootz.getChild("head");
		this.leftEye = this.head.getChild("leftEye");
		this.rightEye = this.head.getChild("rightEye");
		this.mouthPart = this.head.getChild("mouthPart");
		this.topBeak = this.head.getChild("topBeak");
		this.bottomBeak = this.head.getChild("bottomBeak");
		// The six crest feathers are children of the crestFeathers group, not of head. Moving the
		// group moves all six together.
		this.crestFeathers = this.head.getChild("crestFeathers");
		this.crestFeather1 = this.crestFeathers.getChild("crestFeather1");
		this.crestFeather2 = this.crestFeathers.getChild("crestFeather2");
		this.crestFeather3 = this.crestFeathers.getChild("crestFeather3");
		this.crestFeather4 = this.crestFeathers.getChild("crestFeather4");
		this.crestFeather5 = this.crestFeathers.getChild("crestFeather5");
		this.crestFeather6 = this.crestFeathers.getChild("crestFeather6");
		this.body = this.rootz.getChild("body");
		this.realBody = this.body.getChild("realBody");
		this.rightWing = this.body.getChild("rightWing");
		this.leftWing = this.body.getChild("leftWing");
		this.tail = this.body.getChild("tail");
		// Fingers hang from their leg, so leg poses carry the fingers with them.
		this.leftLeg = this.body.getChild("leftLeg");
		this.leftLegFinger1 = this.leftLeg.getChild("leftLegFinger1");
		this.leftLegFinger2 = this.leftLeg.getChild("leftLegFinger2");
		this.leftLegFinger3 = this.leftLeg.getChild("leftLegFinger3");
		this.leftLegFinger4 = this.leftLeg.getChild("leftLegFinger4");
		this.rightLeg = this.body.getChild("rightLeg");
		this.rightLegFinger1 = this.rightLeg.getChild("rightLegFinger1");
		this.rightLegFinger2 = this.rightLeg.getChild("rightLegFinger2");
		this.rightLegFinger3 = this.rightLeg.getChild("rightLegFinger3");
		this.rightLegFinger4 = this.rightLeg.getChild("rightLegFinger4");
	}

	/**
	 * Offsets are in model pixels and rotations in radians. Each pose is relative to its parent's
	 * pivot, so a child inherits every ancestor's offset and rotation.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// createRootLayer is inherited. The part it returns is what modelroot() yields in the
		// constructor, and rootz is added under it.
		PartDefinition partdefinition = createRootLayer(meshdefinition);

		// Model y grows downward, and 24 is the height of the pivot. The head and body offsets
		// below are negative, for example -7.6 puts the head pivot at 16.4.
		PartDefinition rootz = partdefinition.addOrReplaceChild("rootz", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.25F));

		// The box runs from -1.5 to 1.5 in x, so it is centred on the head pivot. The 0.1745 rad
		// pitch is about 10 degrees.
		PartDefinition head = rootz.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 13).addBox(-1.5F, -2.5F, -2.0F, 3.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -7.6F, -2.0F, 0.1745F, 0.0F, 0.0F));

		// A deformation of -0.35 pulls every face in by 0.35. The drawn eye is about 0.3 x 1.3 x
		// 1.3 instead of 1 x 2 x 2. rightEye mirrors this at x -1.4.
		head.addOrReplaceChild("leftEye", CubeListBuilder.create().texOffs(26, 29).addBox(-0.5F, -1.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.35F)), PartPose.offset(1.4F, -0.85F, -0.5F));

		head.addOrReplaceChild("rightEye", CubeListBuilder.create().texOffs(30, 0).addBox(-0.5F, -1.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.35F)), PartPose.offset(-1.4F, -0.85F, -0.5F));

		// A -0.05 deformation draws this 1-unit cube at about 0.9 per side.
		head.addOrReplaceChild("mouthPart", CubeListBuilder.create().texOffs(37, 11).addBox(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.offset(0.0F, -0.5F, -1.6F));

		// A +0.05 deformation grows the box to about 1.1 x 1.1 x 2.1. The beak extends from z -0.5
		// to -2.5, toward negative z.
		head.addOrReplaceChild("topBeak", CubeListBuilder.create().texOffs(37, 4).addBox(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.05F)), PartPose.offset(0.0F, -1.0F, -1.5F));

		// Two boxes share one pivot. The first has zero height, so it draws as a flat plane. The
		// second, 3 x 3 x 4 with a -1.0 deformation, shrinks to 1 x 1 x 2.
		head.addOrReplaceChild("bottomBeak", CubeListBuilder.create().texOffs(37, 8).addBox(-0.5F, 0.0316F, -1.5F, 1.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(15, 13).addBox(-1.5F, -1.3F, -2.5F, 3.0F, 3.0F, 4.0F, new CubeDeformation(-1.0F)), PartPose.offset(0.0F, -0.5F, -1.9F));

		// An empty group at the top front edge of the head box, where y is -2.5 and z is -2. It
		// exists only as a shared pivot for the feathers.
		PartDefinition crestFeathers = head.addOrReplaceChild("crestFeathers", CubeListBuilder.create(), PartPose.offset(0.0F, -2.5F, -2.0F));

		// Each feather is an empty group that holds a rotation, with one cube_r child that adds a
		// second rotation. Net pitch here is -0.1309 + 0.4363, about 17.5 degrees. The child is a
		// 2 x 4 plane of zero height.
		PartDefinition crestFeather1 = crestFeathers.addOrReplaceChild("crestFeather1", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.1309F, 0.0F, 0.0F));

		crestFeather1.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 23).addBox(-1.0F, 0.0F, 0.0F, 2.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.4363F, 0.0F, 0.0F));

		// Feathers 2 and 3 are a mirrored pair. Their x offsets are +0.5 and -0.5, and their z
		// rotations are -0.6109 and +0.6109. Their cube_r children also negate y and z rotation.
		PartDefinition crestFeather2 = crestFeathers.addOrReplaceChild("crestFeather2", CubeListBuilder.create(), PartPose.offsetAndRotation(0.5F, 0.0F, 0.0F, -0.1745F, 0.0F, -0.6109F));

		crestFeather2.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(30, 5).addBox(0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.2182F, 0.3927F, -0.5672F));

		PartDefinition crestFeather3 = crestFeathers.addOrReplaceChild("crestFeather3", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.5F, 0.0F, 0.0F, -0.1745F, 0.0F, 0.6109F));

		crestFeather3.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(30, 10).addBox(0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.2182F, -0.3927F, 0.5672F));

		PartDefinition crestFeather4 = crestFeathers.addOrReplaceChild("crestFeather4", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

		crestFeather4.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(0, 28).addBox(0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, 0.0F, 0.0F, 0.4363F, 0.0F, 0.0F));

		// Feathers 5 and 6 mirror each other the same way, with negated y and z rotation on both
		// group and child.
		PartDefinition crestFeather5 = crestFeathers.addOrReplaceChild("crestFeather5", CubeListBuilder.create(), PartPose.offsetAndRotation(0.5F, 0.0F, 0.0F, -0.3054F, -0.1309F, -0.6981F));

		crestFeather5.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(30, 15).addBox(0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.2182F, 0.3927F, -0.5672F));

		PartDefinition crestFeather6 = crestFeathers.addOrReplaceChild("crestFeather6", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.5F, 0.0F, 0.0F, -0.3054F, 0.1309F, 0.6981F));

		crestFeather6.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 33).addBox(0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.2182F, -0.3927F, 0.5672F));

		// Body pivot x is 0.5. Combined with child boxes centred at x -0.5, the body sits on the
		// model's midline: 0.5 + (-2.5 + 4 / 2) = 0.
		PartDefinition body = rootz.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offsetAndRotation(0.5F, -7.1F, -1.4F, 0.9599F, 0.0F, 0.0F));

		// A 4 x 7 x 5 box spanning x -2.5 to 1.5, so its centre is -0.5. The pivot is 2 down from
		// the body pivot.
		body.addOrReplaceChild("realBody", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, -2.0F, -2.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 2.0F, -1.0F));

		// The wing pivots at x -3 and +2 sit 2.5 either side of -0.5, which becomes 0 after the
		// body's 0.5 offset. The y and z rotations are negated between the two wings to mirror
		// them.
		body.addOrReplaceChild("rightWing", CubeListBuilder.create().texOffs(15, 21).addBox(-0.5F, -1.0F, -2.0F, 1.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.0F, 1.5F, 0.0F, 0.2251F, 0.1616F, -0.0768F));

		body.addOrReplaceChild("leftWing", CubeListBuilder.create().texOffs(19, 0).addBox(-0.5F, -1.0F, -2.0F, 1.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 1.5F, 0.0F, 0.2251F, -0.1616F, 0.0768F));

		// The x offset of -0.5 centres the 3-wide tail, spanning -1.5 to 1.5, on the body midline.
		// The tail starts at y 7, the bottom of realBody.
		body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(26, 21).addBox(-1.5F, 0.0F, -1.0F, 3.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, 7.0F, 2.0F, -0.3054F, 0.0F, 0.0F));

		// The body is pitched 0.9599 rad, about 55 degrees. The -1.6144 rad pitch, about -92.5
		// degrees, turns the leg back toward the ground. The right leg negates the y and z
		// rotations.
		PartDefinition leftLeg = body.addOrReplaceChild("leftLeg", CubeListBuilder.create(), PartPose.offsetAndRotation(0.55F, 5.5F, -3.05F, -1.6144F, -0.0873F, 0.1309F));

		leftLeg.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(28, 34).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.offsetAndRotation(-0.0257F, -0.8293F, 0.183F, -0.2618F, 0.0F, 0.0F));

		// Fingers 1 to 3 share one pivot and pitch. Their cube_r children spread them apart with
		// different x offsets and yaw or roll: -0.25 with +0.1726 yaw, 0.3911 with 0, and 1.0322
		// with -0.1726.
		PartDefinition leftLegFinger1 = leftLeg.addOrReplaceChild("leftLegFinger1", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.4168F, 1.7414F, -0.7686F, 0.0873F, 0.0F, 0.0F));

		leftLegFinger1.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(33, 33).addBox(-0.2836F, -0.25F, -1.4763F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(-0.25F, 0.0F, 0.0F, 0.6661F, 0.1726F, 0.1341F));

		PartDefinition leftLegFinger2 = leftLeg.addOrReplaceChild("leftLegFinger2", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.4168F, 1.7414F, -0.7686F, 0.0873F, 0.0F, 0.0F));

		leftLegFinger2.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(35, 20).addBox(-0.5F, -0.25F, -1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(0.3911F, 0.0F, -0.0593F, 0.6545F, 0.0F, 0.0F));

		PartDefinition leftLegFinger3 = leftLeg.addOrReplaceChild("leftLegFinger3", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.4168F, 1.7414F, -0.7686F, 0.0873F, 0.0F, 0.0F));

		leftLegFinger3.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(21, 34).addBox(-0.7164F, -0.25F, -1.4763F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(1.0322F, 0.0F, 0.0F, 0.6661F, -0.1726F, -0.1341F));

		// Finger 4 has its own pivot and a negative pitch. Its box runs from z 0.0326 to 2.0326,
		// while the others run toward negative z, so it points the opposite way.
		PartDefinition leftLegFinger4 = leftLeg.addOrReplaceChild("leftLegFinger4", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.4168F, 1.7811F, -0.7381F, -0.1309F, 0.0F, 0.0F));

		leftLegFinger4.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(7, 33).addBox(-0.5F, -0.2521F, 0.0326F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(0.3911F, -0.1709F, -0.0473F, 0.6545F, 0.0F, 0.0F));

		// The leg pivot at x -1.5 and the left leg's 0.55 are not symmetric about the body's -0.5
		// centre. After the 0.5 body offset they land at -1.0 and 1.05.
		PartDefinition rightLeg = body.addOrReplaceChild("rightLeg", CubeListBuilder.create(), PartPose.offsetAndRotation(-1.5F, 5.5F, -3.05F, -1.6144F, 0.0873F, -0.1309F));

		rightLeg.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(7, 37).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.offsetAndRotation(-0.0257F, -0.8293F, 0.183F, -0.2618F, 0.0F, 0.0F));

		// The right leg's fingers reuse the left leg's finger offsets and rotations unchanged.
		PartDefinition rightLegFinger1 = rightLeg.addOrReplaceChild("rightLegFinger1", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.4168F, 1.7414F, -0.7686F, 0.0873F, 0.0F, 0.0F));

		rightLegFinger1.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(33, 29).addBox(-0.2836F, -0.25F, -1.4763F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(-0.25F, 0.0F, 0.0F, 0.6661F, 0.1726F, 0.1341F));

		PartDefinition rightLegFinger2 = rightLeg.addOrReplaceChild("rightLegFinger2", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.4168F, 1.7414F, -0.7686F, 0.0873F, 0.0F, 0.0F));

		rightLegFinger2.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(37, 0).addBox(-0.5F, -0.25F, -1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(0.3911F, 0.0F, -0.0593F, 0.6545F, 0.0F, 0.0F));

		PartDefinition rightLegFinger3 = rightLeg.addOrReplaceChild("rightLegFinger3", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.4168F, 1.7414F, -0.7686F, 0.0873F, 0.0F, 0.0F));

		rightLegFinger3.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(35, 24).addBox(-0.7164F, -0.25F, -1.4763F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(1.0322F, 0.0F, 0.0F, 0.6661F, -0.1726F, -0.1341F));

		PartDefinition rightLegFinger4 = rightLeg.addOrReplaceChild("rightLegFinger4", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.4168F, 1.7811F, -0.7381F, -0.1309F, 0.0F, 0.0F));

		rightLegFinger4.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(14, 33).addBox(-0.5F, -0.2521F, 0.0326F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(0.3911F, -0.1709F, -0.0473F, 0.6545F, 0.0F, 0.0F));

		// The 64 x 64 texture size bounds every texOffs above.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * The cast means any entity other than a ModMob in the render state raises ClassCastException.
	 */
	@Override
	public void setupAnim(ModMobRenderState renderState) {
		// The superclass pass runs first, so the calls below are applied after anything it sets.
		super.setupAnim(renderState);
		ModMob entity = (ModMob)renderState.entity;
		// Each call pairs one animation state stored on the entity with a MobAnimations
		// definition. Calls run in this fixed order, at speed 1 and with ageInTicks as the clock.
		this.animate(entity.wink, MobAnimations.wink, renderState.ageInTicks, 1f);
		this.animate(entity.feeded, MobAnimations.feeded, renderState.ageInTicks, 1f);
		this.animate(entity.gularFluttering, MobAnimations.gularFluttering, renderState.ageInTicks, 1f);
		this.animate(entity.fromDefaultToSleeping, MobAnimations.fromDefaultToSleeping, renderState.ageInTicks, 1f);
		this.animate(entity.sleepingLoop, MobAnimations.sleepingLoop, renderState.ageInTicks, 1f);
		this.animate(entity.fromSleepingToDefault, MobAnimations.fromSleepingToDefault, renderState.ageInTicks, 1f);
		this.animate(entity.crestUp, MobAnimations.crestUp, renderState.ageInTicks, 1f);
		this.animate(entity.crestLoopSimple, MobAnimations.crestLoopSimple, renderState.ageInTicks, 1f);
		this.animate(entity.crestDown, MobAnimations.crestDown, renderState.ageInTicks, 1f);
		this.animate(entity.headYawRotation1, MobAnimations.headYawRotation1, renderState.ageInTicks, 1f);
		this.animate(entity.headYawRotation2, MobAnimations.headYawRotation2, renderState.ageInTicks, 1f);
		this.animate(entity.headYawRotation3, MobAnimations.headYawRotation3, renderState.ageInTicks, 1f);
		this.animate(entity.headPitchRotation1, MobAnimations.headPitchRotation1, renderState.ageInTicks, 1f);
		this.animate(entity.headPitchRotation2, MobAnimations.headPitchRotation2, renderState.ageInTicks, 1f);
		this.animate(entity.headPitchRotation3, MobAnimations.headPitchRotation3, renderState.ageInTicks, 1f);
		this.animate(entity.headPitchRotation4, MobAnimations.headPitchRotation4, renderState.ageInTicks, 1f);
		this.animate(entity.headRollRotation1, MobAnimations.headRollRotation1, renderState.ageInTicks, 1f);
		this.animate(entity.headRollRotation2, MobAnimations.headRollRotation2, renderState.ageInTicks, 1f);
		this.animate(entity.headRollRotation3, MobAnimations.headRollRotation3, renderState.ageInTicks, 1f);
		this.animate(entity.rootzYaw1, MobAnimations.rootzYaw1, renderState.ageInTicks, 1f);
		this.animate(entity.rootzYaw2, MobAnimations.rootzYaw2, renderState.ageInTicks, 1f);
		this.animate(entity.rootzYaw3, MobAnimations.rootzYaw3, renderState.ageInTicks, 1f);
		this.animate(entity.rootzYaw4, MobAnimations.rootzYaw4, renderState.ageInTicks, 1f);
		this.animate(entity.rootzYaw5, MobAnimations.rootzYaw5, renderState.ageInTicks, 1f);
		this.animate(entity.rootzYaw6, MobAnimations.rootzYaw6, renderState.ageInTicks, 1f);
		this.animate(entity.makeSound1, MobAnimations.makeSound1, renderState.ageInTicks, 1f);
		this.animate(entity.makeSound2, MobAnimations.makeSound2, renderState.ageInTicks, 1f);
		this.animate(entity.makeSound3, MobAnimations.makeSound3, renderState.ageInTicks, 1f);
		this.animate(entity.makeSound4, MobAnimations.makeSound4, renderState.ageInTicks, 1f);
		this.animate(entity.makeSound5, MobAnimations.makeSound5, renderState.ageInTicks, 1f);
		this.animate(entity.eating, MobAnimations.eating, renderState.ageInTicks, 1f);
		this.animate(entity.courtshipDance, MobAnimations.courtshipDance, renderState.ageInTicks, 1f);
		// jumping plays the jumpingBig definition at speed 2, so it runs twice as fast as the
		// others.
		this.animate(entity.jumping, MobAnimations.jumpingBig, renderState.ageInTicks, 2f);
		// With five arguments, this call does not reach the six-argument animateWalk below.
		// Position and speed come from the entity's flyAnimationState. The fourth argument is 2.5
		// for babies and 4.0 otherwise, and the last is 10.
		this.animateWalk(MobAnimations.flying, entity.flyAnimationState.flyingAnimationPos, entity.flyAnimationState.flyingAnimationSpeed, renderState.isBaby ? 2.5F : 4.0F, 10.0F);
	}

	/**
	 * Builds a time value and a blend weight from a position and a speed, then plays the
	 * definition on this model.
	 */
	public void animateWalk(AnimationDefinition definition, float animationPos, float animationSpeed, float speedFactor, float multiplier, float customWeight) {
		// Scales position by 50 and speedFactor, then truncates toward zero. With position 2.0 and
		// speedFactor 4, i is 400. With position 0.019 it is 3.8, which truncates to 3.
		long i = (long)(animationPos * 50.0F * speedFactor);
		// The weight is capped at 1 before customWeight is applied. Speed 0.05 with multiplier 10
		// gives 0.5. Speed 0.2 gives 2.0, which is clamped to 1, so customWeight alone sets the
		// weight.
		float f = Math.min(animationSpeed * multiplier, 1.0F) * customWeight;
		// This overload takes the model, the definition, the time value, the weight and the shared
		// ANIMATION_VECTOR_CACHE.
		this.animate(this, definition, i, f, ANIMATION_VECTOR_CACHE);
	}
}
