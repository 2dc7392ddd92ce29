package dev.ai.generator.art.ui.main
class MainActivity : androidx.appcompat.app.AppCompatActivity() { fun redirectToAppExitDialog() {} }
