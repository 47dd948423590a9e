package core;

/** What a user may do with a feature, as the session's "permissions" tells per feature. */
public enum AccessType {
    VIEW, ADD, EDIT, DELETE
}
