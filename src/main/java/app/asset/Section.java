package app.asset;

/**
 * One dex file's profile data: stands for profileinstaller's package-private DexProfileData, which
 * AssetLoader only declares as the type of its sections.
 */
final class Section {
}
