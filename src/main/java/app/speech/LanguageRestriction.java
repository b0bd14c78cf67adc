package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LanguageRestriction extends
        GeneratedMessageLite<LanguageRestriction, LanguageRestriction.LanguageRestrictionBuilder> implements
        MessageLiteOrBuilder {
    public static final int LANGUAGE_CODE_FIELD_NUMBER = 2;
    private static final LanguageRestriction DEFAULT_INSTANCE;
    private static volatile Parser<LanguageRestriction> PARSER;
    public static final int RESTRICTION_TYPE_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> languageCode_ = GeneratedMessageLite.emptyProtobufList();
    private int restrictionType_;

    private void addLanguageCode(String str) {
        str.getClass();
        ensureLanguageCodeIsMutable();
        this.languageCode_.add(str);
    }

    public enum RestrictionType implements Internal.EnumLite {
        LANGUAGE_RESTRICTION_TYPE_UNSPECIFIED(0),
        WHITELIST(1),
        BLACKLIST(2),
        UNRECOGNIZED(-1);
        
        public static final int BLACKLIST_VALUE = 2;
        public static final int LANGUAGE_RESTRICTION_TYPE_UNSPECIFIED_VALUE = 0;
        public static final int WHITELIST_VALUE = 1;
        private static final Internal.EnumLiteMap<RestrictionType> internalValueMap = new Internal.EnumLiteMap<RestrictionType>() {
            @Override
            public RestrictionType findValueByNumber(int i) {
                return RestrictionType.forNumber(i);
            }
        };
        private final int value;

        private RestrictionType(int i) {
            this.value = i;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static RestrictionType valueOf(int i) {
            return forNumber(i);
        }

        public static RestrictionType forNumber(int i) {
            if (i == 0) {
                return LANGUAGE_RESTRICTION_TYPE_UNSPECIFIED;
            }
            if (i == 1) {
                return WHITELIST;
            }
            if (i != 2) {
                return null;
            }
            return BLACKLIST;
        }

        public static Internal.EnumLiteMap<RestrictionType> internalGetValueMap() {
            return internalValueMap;
        }

        private static final class RestrictionTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new RestrictionTypeVerifier();

            private RestrictionTypeVerifier() {
            }

            @Override
            public boolean isInRange(int i) {
                return RestrictionType.forNumber(i) != null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return RestrictionTypeVerifier.INSTANCE;
        }
    }

    private LanguageRestriction() {
    }

    static {
        LanguageRestriction languageRestriction = new LanguageRestriction();
        DEFAULT_INSTANCE = languageRestriction;
        GeneratedMessageLite.registerDefaultInstance(LanguageRestriction.class, languageRestriction);
    }

    public static LanguageRestrictionBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void ensureLanguageCodeIsMutable() {
        Internal.ProtobufList<String> protobufList = this.languageCode_;
        if (!protobufList.isModifiable()) {
            this.languageCode_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setRestrictionType(RestrictionType restrictionType) {
        this.restrictionType_ = restrictionType.getNumber();
    }

    public static final class LanguageRestrictionBuilder extends GeneratedMessageLite.Builder<LanguageRestriction, LanguageRestrictionBuilder> implements MessageLiteOrBuilder {
        public LanguageRestrictionBuilder addLanguageCode(String str) {
            copyOnWrite();
            ((LanguageRestriction) this.instance).addLanguageCode(str);
            return this;
        }

        public LanguageRestrictionBuilder setRestrictionType(RestrictionType restrictionType) {
            copyOnWrite();
            ((LanguageRestriction) this.instance).setRestrictionType(restrictionType);
            return this;
        }

        private LanguageRestrictionBuilder() {
            super(LanguageRestriction.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LanguageRestriction();
            case NEW_BUILDER:
                return new LanguageRestrictionBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u021a", new Object[]{"restrictionType_", "languageCode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LanguageRestriction> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (LanguageRestriction.class) {
                        tmpPARSER = PARSER;
                        if (tmpPARSER == null) {
                            tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpPARSER;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
