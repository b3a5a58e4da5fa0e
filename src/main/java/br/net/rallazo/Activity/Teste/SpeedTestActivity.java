package br.net.rallazo.Activity.Teste;

import androidx.appcompat.app.AppCompatActivity;

public class SpeedTestActivity extends AppCompatActivity {
}
