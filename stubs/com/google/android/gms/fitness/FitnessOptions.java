// Stand-in for Google Fit's FitnessOptions: the Fit access asked for with GoogleSignIn.requestPermissions, as data types with their access.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.fitness.data.DataType;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {

    public static final int ACCESS_READ = 0;

    private final Set<String> access;

    private FitnessOptions(Set<String> access) {
        this.access = access;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FitnessOptions && access.equals(((FitnessOptions) other).access);
    }

    @Override
    public int hashCode() {
        return access.hashCode();
    }

    public static final class Builder {

        private final Set<String> access = new LinkedHashSet<>();

        /**
         * Any access type is stored as given here, while Google Fit's builder rejects values other
         * than ACCESS_READ and ACCESS_WRITE.
         */
        public Builder addDataType(DataType dataType, int accessType) {
            access.add(dataType.getName() + ":" + accessType);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashSet<>(access));
        }
    }
}
