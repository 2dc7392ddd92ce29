package dev.ai.generator.art.ui.premium
class PremiumActivity : androidx.appcompat.app.AppCompatActivity()
class PremiumNewActivity : androidx.appcompat.app.AppCompatActivity()
