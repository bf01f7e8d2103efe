// Replacement for the animal library's AnimationDefinition: an animation clip's length and whether it loops.
package renmevia.newaquariuslibs.animations;

public record AnimationDefinition(float lengthInSeconds, boolean looping) {
    public static class Builder {
        private final float lengthInSeconds;
        private boolean looping;

        private Builder(float lengthInSeconds) { this.lengthInSeconds = lengthInSeconds; }

        public static Builder withLength(float lengthInSeconds) { return new Builder(lengthInSeconds); }

        public Builder looping() {
            looping = true;
            return this;
        }

        public AnimationDefinition build() { return new AnimationDefinition(lengthInSeconds, looping); }
    }
}
